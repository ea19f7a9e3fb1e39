/*
 * Shared log state. log appends a line by replacing the whole list, while status and infoMessage
 * are set directly. job holds the running connection attempt, which LogDialogsTest expects to be
 * cancelled when the loading dialog closes.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

/**
 * The app's log lines, the status text of the running job and the info messages to show.
 */
public final class LoggerViewModel extends ViewModel {
    public final MutableLiveData<List<String>> logs = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<String> status = new MutableLiveData<>();
    public final MutableLiveData<InfoMessage> infoMessage = new MutableLiveData<>();
    public Job job;

    /** Adds a line to the logs; callable from any thread. */
    public final synchronized void log(String line) {
        // Copying under the lock stops two concurrent calls from starting from the same list and
        // losing a line. E.g. ["a"] plus "b" becomes a new ["a", "b"], and the old list is left
        // unchanged.
        List<String> lines = new ArrayList<>(logs.getValue());
        lines.add(line);
        logs.setValue(lines);
    }

    /** A message to show in the info dialog; the image is optional. */
    public static final class InfoMessage {
        public final String title;
        public final String text;
        public final String imageUrl;

        public InfoMessage(String title, String text, String imageUrl) {
            this.title = title;
            this.text = text;
            this.imageUrl = imageUrl;
        }
    }
}
