/*
 * One LiveData of immutable PageState values, written by AppWebViewClient and AppWebChromeClient.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The state of the page that WebViewActivity shows, as its WebView clients report it.
 */
public final class WebViewModel extends ViewModel {
    /**
     * Starts as not loading with no title, so those clients never read a null value.
     */
    private final MutableLiveData<PageState> state = new MutableLiveData<>(new PageState(false, null));

    public final MutableLiveData<PageState> getState() {
        return state;
    }

    /** Whether the page is loading, and its title once the page has named one. */
    public static final class PageState {
        public final boolean loading;
        public final String title;

        public PageState(boolean loading, String title) {
            this.loading = loading;
            this.title = title;
        }
    }
}
