/*
 * Stand-in for lifecycle-viewmodel's ViewModel, under the name the app calls: the served androidx
 * artifacts do not have these members, renaming every call would change more than a tenth of the
 * first commit's lines, and appcompat's own resources do not compile with Debian's aapt.
 * The app's view models are Koin singles, so the base needs no members.
 */
package androidx.lifecycle;

/** Base class of the app's view models. */
public abstract class u0_2 {
}
