/*
 * Stand-in for androidx.fragment's Fragment, under the member names the app calls (u, D, v, z, M, L,
 * j, p, T), built on Android's own android.app.Fragment: the served androidx artifacts do not have
 * these members, renaming every call would change more than a tenth of the first commit's lines, and
 * appcompat's own resources do not compile with Debian's aapt.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

/**
 * A fragment added with the activity's getFragmentManager(). Subclasses make their view in u, set it
 * up in D, and get z on resume and v when the view goes. Their view's lifecycle (p()) follows the
 * fragment from view creation to onDestroyView.
 */
public class Fragment extends android.app.Fragment {
    /** Set by the overrides of v and z where androidx would record that super was called. */
    public boolean T;
    private FragmentViewLifecycleOwner viewLifecycleOwner;

    /** Makes the fragment's view (onCreateView). */
    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** The view from u was made (onViewCreated). */
    public void D(View view) {
    }

    /** The view is going (onDestroyView). */
    public void v() {
        T = true;
    }

    /** The fragment is resumed (onResume). */
    public void z() {
        T = true;
    }

    /** The context, which must be there (requireContext). */
    public final Context M() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** The activity, which must be there (requireActivity). */
    public final Activity L() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** The context, or null when not attached. */
    public final Context j() {
        return getContext();
    }

    /** The lifecycle owner of the current view. */
    public final FragmentViewLifecycleOwner p() {
        return viewLifecycleOwner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewLifecycleOwner = new FragmentViewLifecycleOwner();
        return u(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        D(view);
        viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        moveView(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        z();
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

    @Override
    public void onDestroyView() {
        moveView(Lifecycle.Event.ON_DESTROY);
        v();
        super.onDestroyView();
    }

    /** Moves the view's lifecycle, when there is a view. */
    private void moveView(Lifecycle.Event event) {
        if (viewLifecycleOwner != null && getView() != null) {
            viewLifecycleOwner.handleLifecycleEvent(event);
        }
    }
}
