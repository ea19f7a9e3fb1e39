/*
 * Stand-in for androidx.fragment's Fragment, built on Android's own android.app.Fragment: the
 * served androidx artifacts do not have this class, and appcompat's own resources do not compile
 * with Debian's aapt. It adds what android.app.Fragment lacks: the view's lifecycle owner, and
 * requireContext and requireActivity.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * A fragment added with the activity's getFragmentManager(). Its view's lifecycle
 * (getViewLifecycleOwner()) follows the fragment from the view's creation to onDestroyView.
 */
public class Fragment extends android.app.Fragment {
    private FragmentViewLifecycleOwner viewLifecycleOwner;

    /** The context, which must be there. */
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** The activity, which must be there. */
    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** The lifecycle owner of the current view, made with the view. */
    public final FragmentViewLifecycleOwner getViewLifecycleOwner() {
        // Made on the first call, even with no view; androidx's own throws while there is no view.
        if (viewLifecycleOwner == null) {
            viewLifecycleOwner = new FragmentViewLifecycleOwner();
        }
        return viewLifecycleOwner;
    }

    /** Comes after onViewCreated: the view's lifecycle is created. */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        moveView(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        moveView(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        moveView(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        moveView(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        moveView(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    /** The view goes, and its lifecycle with it; the next view gets a new one. */
    @Override
    public void onDestroyView() {
        moveView(Lifecycle.Event.ON_DESTROY);
        viewLifecycleOwner = null;
        super.onDestroyView();
    }

    /** Moves the view's lifecycle, when there is a view. */
    private void moveView(Lifecycle.Event event) {
        // Events arrive only once getViewLifecycleOwner() has been called and none are kept before
        // that, unlike androidx, which makes the owner with every view.
        if (viewLifecycleOwner != null && getView() != null) {
            viewLifecycleOwner.handleLifecycleEvent(event);
        }
    }
}
