package com.galrotro.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.StringProvider;
import com.galrotro.android.rx.binder.PauseState;
import com.galrotro.android.rx.binder.PauseStateProvider;
import com.galrotro.android.ui.loaders.FragmentLoader;
import com.galrotro.android.ui.loaders.FragmentLoaderCallback;
import com.galrotro.android.ui.utilities.DrawableUtil;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.api.model.error.ApiError;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

@SuppressWarnings("ConstantConditions")
public abstract class BaseGalroTroFragment<FragmentState extends Parcelable, FragmentComponent>
    extends RxFragment
    implements
    ActivityProvider,
    PauseStateProvider,
    FragmentManager.OnBackStackChangedListener,
    StringProvider {
  /**
   * Per instance and taken from the runtime subclass, so each subclass gets its own tag.
   */
  public final String TAG = getClass().getSimpleName();

  /**
   * Replays the latest pause state to new subscribers. Nothing is emitted before the first
   * onResume or onPause.
   */
  private BehaviorRelay<PauseState> pauseState = BehaviorRelay.create();
  private FragmentLoader<FragmentComponent> loader;

  public enum FragmentCreationState {
    INITIAL,
    REVIVAL,
    RESTORATION,
  }

  private boolean isVisibleToUser;
  private boolean wasFragmentComponentNull;
  private FragmentCreationState fragmentCreationState;
  /**
   * Holds this fragment's internal, subclass-defined state.
   */
  public FragmentState fragmentState;

  public Logger logger;

  protected abstract void injectSelf(FragmentComponent fragmentComponent);

  /**
   * The default null leaves fragmentState null on a first creation unless overridden.
   */
  protected FragmentState createInitialState() {
    return null;
  }

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Set the intent for the activity to use our class loader.
    if (activity.getIntent() != null) {
      // Lets Parcelables in the intent extras be unmarshalled with this app's classes.
      activity.getIntent().setExtrasClassLoader(BaseGalroTroFragment.class.getClassLoader());
    }

    // Listen for back stack changes.
    getFragmentManager().addOnBackStackChangedListener(this);
  }

  /**
   * Sets up the Loader, ensures that the Subclass has a populated component,
   * and injects itself.
   */
  @Override
  @CallSuper
  public final void onCreate(Bundle savedInstanceState) {
    // Initialize the loader, which will figure out whether this is a restoration or a revival.
    loader = (FragmentLoader<FragmentComponent>) getLoaderManager().initLoader(0, null, new FragmentLoaderCallback<>(getContext()));
    // The loader outlives configuration changes, so a null marker means the loader is new. With
    // saved state present this yields REVIVAL; with an existing marker it yields RESTORATION.
    wasFragmentComponentNull = loader.memoryObject == null;

    if (wasFragmentComponentNull) {
      loader.memoryObject = new Object();
    }

    // Instantiate the subclass's component.
    Object parentComponent = BaseGalroTroFragmentKt.getParentComponent(this);
    // A component kept by the loader is reused, so it is built once per loader.
    if (loader.fragmentComponent == null) {
      loader.fragmentComponent = generateFragmentComponent(parentComponent);
    }

    // Either instantiate something that the subclass can inject itself with, or provide the parent component.
    if (loader.fragmentComponent == null && parentComponent != null) {
      // The generic cast is unchecked. A mismatch surfaces as ClassCastException inside injectSelf
      // and is rethrown with both class names.
      try {
        injectSelf((FragmentComponent) parentComponent);
      } catch (ClassCastException e) {
        throw new IllegalArgumentException(
            parentComponent.getClass().getSimpleName() + " must implement " + this.getClass().getSimpleName() + "'s injector");
      }
    } else {
      // Also reached when both the component and the parent are null, so injectSelf can receive
      // null.
      injectSelf(loader.fragmentComponent);
    }

    // Call subclass onCreate().
    onCreate();

    // Default to restored state.
    if (savedInstanceState != null) {
      // The key must match the one written in onSaveInstanceState.
      fragmentState = savedInstanceState.getParcelable("fragment.subclassState");
    } else {
      fragmentState = createInitialState();
    }

    // Determine creation state.
    if (savedInstanceState == null) {
      fragmentCreationState = FragmentCreationState.INITIAL;
    } else if (wasFragmentComponentNull) {
      fragmentCreationState = FragmentCreationState.REVIVAL;
    } else {
      fragmentCreationState = FragmentCreationState.RESTORATION;
    }

    // Runs before super.onCreate, with injection, subclass onCreate() and fragmentState already
    // set.
    onBeforeCreateView(fragmentCreationState, savedInstanceState);

    // Called last because this method is final. Subclasses hook in through onCreate() and
    // onBeforeCreateView instead.
    super.onCreate(savedInstanceState);
  }

  protected abstract View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

  protected void onBeforeCreateView(FragmentCreationState creationState, Bundle savedInstanceState) {
    // Leave this for the subclass.
  }

  protected void onAfterCreateView(FragmentCreationState creationState, Bundle bundle) {
    // Leave this for the subclass.
  }

  @Override
  @CallSuper
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = onCreateCustomView(inflater, container, savedInstanceState);

    return view;
  }

  @Override
  @CallSuper
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    // Runs after the view exists and its saved state has been applied.
    onAfterCreateView(fragmentCreationState, savedInstanceState);

    // Fake a new user visibility hint now that our view has been instantiated.
    if (isVisibleToUser) {
      // Replays the visibility hint so subclass overrides run again now that a view is present.
      setUserVisibleHint(true);
    }
  }

  @CallSuper
  protected void onCreate() { }

  @SuppressWarnings("UnusedParameters")
  protected FragmentComponent generateFragmentComponent(Object parentComponent) {
    return null;
  }

  @CallSuper
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Recorded so the hint can be replayed in onViewStateRestored.
    this.isVisibleToUser = isVisibleToUser;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // save this fragment's internal state
    outState.putParcelable("fragment.subclassState", fragmentState);
    super.onSaveInstanceState(outState);
  }

  @Override
  @CallSuper
  public Context getContext() {
    // Returns the host activity, so the result is null while the fragment is detached.
    return getActivity();
  }

  public Logger getLogger() {
    return logger;
  }

  @Override
  public Observable<PauseState> pauseState() {
    return pauseState;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    logger.v(getClass().getSimpleName(), String.format("onActivityResult(%s, %s, %s)", requestCode, resultCode, data));
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Tracks the "page" that the user is currently on.
   */
  protected abstract void trackScreenView();

  private boolean hasTrackedScreenView;

  @Override
  @CallSuper
  public void onResume() {
    super.onResume();

    final FragmentActivity activity = getActivity();
    if (hasOptionsMenu()) {
      activity.supportInvalidateOptionsMenu();
    }

    // Subscribers to pauseState() see RESUMED only after super.onResume has run.
    pauseState.call(PauseState.RESUMED);

    // onResume() gets called multiple times during the UI lifecycle. Prevent duplicates.
    if (!hasTrackedScreenView) {
      // At most one screen view per resume. onPause, onHiddenChanged and onBackStackChanged reset
      // the flag.
      hasTrackedScreenView = true;
      trackScreenView();
    }
  }

  /**
   * {@link #onResume()} doesn't get called when a fragment is hidden and
   * re-shown. Resetting the flag here lets another screen view be tracked
   * when the fragment is shown again.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      hasTrackedScreenView = false;
    } else if (isResumed() && !hasTrackedScreenView) {
      hasTrackedScreenView = true;
      trackScreenView();
    }
  }

  /**
   * Tracks a screen view when the back stack changes while this fragment is
   * resumed, and resets the flag otherwise.
   */
  @Override
  public void onBackStackChanged() {
    // Tracks only while resumed. Otherwise the flag is cleared so the next resume tracks again.
    if (isResumed()) { // to avoid multiple tracks
      if (!hasTrackedScreenView) {
        hasTrackedScreenView = true;
        trackScreenView();
      }
    } else {
      hasTrackedScreenView = false;
    }
  }

  @CallSuper
  @Override
  public void onPause() {
    // PAUSED is emitted before super.onPause, while the fragment is still resumed.
    pauseState.call(PauseState.PAUSED);

    // Make sure that the page view stuff will trigger whenever the activity is resumed
    hasTrackedScreenView = false;

    super.onPause();
  }

  @CallSuper
  @Override
  public void onDetach() {
    getFragmentManager().removeOnBackStackChangedListener(this);

    super.onDetach();
  }

  public void showError(CharSequence error) {
    ViewUtils.makeErrorSnackbar(getSnackbarParentView(), error, 4000).show();
  }

  public void showError(@StringRes int stringId) {
    showError(getString(stringId));
  }

  public void showError(ApiError error) {
    showError(error.getVerboseMessageOrMessageIfEmpty());
  }

  /**
   * Override this method to provide a specific parent view for snackbar messages.
   * However the default is {@link #getView()}
   *
   * @return The view used as the parent of error snackbars
   */
  public View getSnackbarParentView() {
    return getView();
  }

  public void setUpNavigationToolbar(
      Toolbar toolbar,
      @StringRes int titleResId,
      View.OnClickListener navigationIconListener,
      @MenuRes Integer menuResId,
      Toolbar.OnMenuItemClickListener menuItemClickListener
  ) {
    setUpNavigationToolbar(
        toolbar, getString(titleResId), navigationIconListener, menuResId, menuItemClickListener
    );
  }

  @CallSuper
  protected void setUpMenu(Menu menu) {
    // do nothing, because a subclass should override this method if it wants to
    // inflate a menu.
  }

  public void setUpNavigationToolbar(
      Toolbar toolbar,
      CharSequence title,
      View.OnClickListener navigationIconListener,
      @MenuRes Integer menuResId,
      Toolbar.OnMenuItemClickListener menuItemClickListener
  ) {
    toolbar.setNavigationIcon(DrawableUtil.getBackArrowDrawable(toolbar.getContext()));
    toolbar.setNavigationOnClickListener(navigationIconListener != null ? navigationIconListener : v -> onNavigationClick());
    // A null or empty title keeps the toolbar's existing title.
    if (!TextUtils.isEmpty(title)) {
      toolbar.setTitle(title);
    }

    // Without a menu resource, no menu is inflated and the item listener is not set.
    if (menuResId != null) {
      toolbar.inflateMenu(menuResId);
      toolbar.setOnMenuItemClickListener(menuItemClickListener);
      setUpMenu(toolbar.getMenu());
    }
  }

  /**
   * Default navigation handler for {@link #setUpNavigationToolbar(Toolbar, CharSequence, View.OnClickListener, Integer, Toolbar.OnMenuItemClickListener)}
   * when no listener is given; subclasses may override it.
   */
  public void onNavigationClick() {
    // Skips the back press unless the fragment is attached and resumed.
    if (isAdded() && isResumed()) {
      getActivity().onBackPressed();
    }
  }

  /**
   * @return The {@link FragmentComponent} for usage in the subclass.
   */
  public FragmentComponent getComponent() {
    // Lookup order is the loader's component, then the activity's, then the loader's again, which
    // is null at that point.
    if (loader.fragmentComponent != null) {
      return loader.fragmentComponent;
    } else if (getActivity() instanceof ComponentProvider) {
      return (FragmentComponent) ((ComponentProvider) getActivity()).getComponent();
    } else {
      return loader.fragmentComponent;
    }
  }
}
