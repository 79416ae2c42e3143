/*
 * Builds the objects the SDK's UI layer needs on top of an SdkComponent and fills the fields of
 * view holders, payout pages and fragments. Most values are fetched from the SdkComponent at the
 * moment of each injection and null-checked. A PicassoCompat is built once per component, and each
 * fragment subcomponent builds its own RxBinder or presenter once. The Builder must receive an
 * SdkComponent before build(). The constructor then wires adapter providers around it, and the
 * subcomponent factory methods hand out fresh child objects that read those providers and the
 * parent's sdkComponent field through their outer instance.
 */
package com.galrotro.android.sdk.ui.dagger;

import android.content.Context;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.sdk.payment.PaymentMethodsAnalytics;
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore;
import com.galrotro.android.sdk.payout.PayoutMethodAnalytics;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.sdk.transaction.TransactionsController;
import com.galrotro.android.sdk.ui.adapter.viewholder.history.SdkViewHolderHistory;
import com.galrotro.android.sdk.ui.adapter.viewholder.history.SdkViewHolderHistory_MembersInjector;
import com.galrotro.android.sdk.ui.adapter.viewholder.ticket.ViewHolderTicketGroup;
import com.galrotro.android.sdk.ui.adapter.viewholder.ticket.ViewHolderTicketGroup_MembersInjector;
import com.galrotro.android.sdk.ui.dagger.module.image.SdkPicassoModule_ProvidePicassoFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payout.SdkPayoutMethodFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payout.SdkPhoneVerificationFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.transaction.SdkTransactionsFragmentComponent;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment_MembersInjector;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment_MembersInjector;
import com.galrotro.android.sdk.ui.fragment.payout.SdkPayoutMethodFragment;
import com.galrotro.android.sdk.ui.fragment.payout.SdkPayoutMethodFragment_MembersInjector;
import com.galrotro.android.sdk.ui.fragment.payout.SdkPhoneVerificationFragment;
import com.galrotro.android.sdk.ui.fragment.payout.SdkPhoneVerificationFragment_MembersInjector;
import com.galrotro.android.sdk.ui.fragment.transaction.SdkTransactionsFragment;
import com.galrotro.android.sdk.ui.fragment.transaction.SdkTransactionsFragment_MembersInjector;
import com.galrotro.android.sdk.ui.view.payout.PayoutMethodInfoEntryPage;
import com.galrotro.android.sdk.ui.view.payout.PayoutMethodInfoEntryPage_MembersInjector;
import com.galrotro.android.sdk.ui.view.payout.PayoutMethodSelectPage;
import com.galrotro.android.sdk.ui.view.payout.PayoutMethodSelectPage_MembersInjector;
import com.galrotro.android.sdk.user.UserClient;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.java.util.network.DefaultSslProvider;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every public entry point does one of three things: it forwards to the SdkComponent, runs a
 * private inject helper, or returns a new subcomponent. The only state kept is the SdkComponent
 * and the providers set up once in initialize.
 */
public final class DaggerSdkUiComponent implements SdkUiComponent {
  /**
   * Each adapter provider in this group wraps the same SdkComponent and calls its matching
   * accessor again on every get(), so none holds a cached value of its own. They let factories
   * that need a Provider be given one.
   */
  private AuthControllerProvider authControllerProvider;

  private ContextProvider contextProvider;

  private CoreGalroTroApiProvider coreGalroTroApiProvider;

  private CountryDeterminerProvider countryDeterminerProvider;

  private DefaultSslProviderProvider defaultSslProvider;

  private LoggerProvider loggerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the PicassoCompat from the context and SSL
   * provider, and every later get() on this component returns that same object.
   */
  private Provider<PicassoCompat> providePicassoProvider;

  private RxPaymentMethodsStoreProvider rxPaymentMethodsStoreProvider;

  private RxSchedulerFactoryProvider rxSchedulerFactoryProvider;

  /**
   * Read by the accessors and inject helpers that call the SdkComponent directly instead of going
   * through an adapter provider; the inner subcomponent classes reach it through their outer
   * instance.
   */
  private SdkComponent sdkComponent;

  /**
   * The field is set before initialize runs, although initialize reads the SdkComponent from the
   * builder instead; both refer to the same object.
   */
  private DaggerSdkUiComponent(Builder builder) {
    this.sdkComponent = builder.sdkComponent;
    initialize(builder);

  }

  /**
   * Returns the private Builder typed as the interface, so callers can reach only
   * sdkComponent(...) and build().
   */
  public static SdkUiComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters wherever one provider is passed to another. contextProvider and
   * defaultSslProvider must be assigned before the Picasso factory is created, because create
   * captures the current field values; assigning them later would leave the factory holding null.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(builder.sdkComponent);
    this.defaultSslProvider = new DefaultSslProviderProvider(builder.sdkComponent);
    // Nothing is built here; the PicassoCompat is created lazily on the first get() of this
    // provider.
    this.providePicassoProvider =
        DoubleCheck.provider(SdkPicassoModule_ProvidePicassoFactory.create(contextProvider, defaultSslProvider));
    // rxSchedulerFactoryProvider and loggerProvider feed the binder factories of the fragment
    // subcomponents as well as the add/edit presenter factory. The country, API, payment store and
    // auth adapters below are read only by that presenter factory.
    this.rxSchedulerFactoryProvider = new RxSchedulerFactoryProvider(builder.sdkComponent);
    this.loggerProvider = new LoggerProvider(builder.sdkComponent);
    this.countryDeterminerProvider = new CountryDeterminerProvider(builder.sdkComponent);
    this.coreGalroTroApiProvider = new CoreGalroTroApiProvider(builder.sdkComponent);
    this.rxPaymentMethodsStoreProvider = new RxPaymentMethodsStoreProvider(builder.sdkComponent);
    this.authControllerProvider = new AuthControllerProvider(builder.sdkComponent);
  }

  @Override
  public SdkAuthController sdkAuthController() {
    // A null from the SdkComponent becomes a NullPointerException with this message right here
    // instead of failing later in a caller. The same check guards every value taken from the
    // SdkComponent in this class.
    SdkAuthController result=sdkComponent.sdkAuthController();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  /**
   * Each of the four inject overloads hands off to a helper that returns the instance; the
   * returned value is dropped.
   */
  @Override
  public void inject(ViewHolderTicketGroup viewHolderTicketGroup) {
    injectViewHolderTicketGroup(viewHolderTicketGroup);
  }

  @Override
  public void inject(SdkViewHolderHistory sdkViewHolderHistory) {
    injectSdkViewHolderHistory(sdkViewHolderHistory);
  }

  @Override
  public void inject(PayoutMethodInfoEntryPage payoutMethodInfoEntryPage) {
    injectPayoutMethodInfoEntryPage(payoutMethodInfoEntryPage);
  }

  @Override
  public void inject(PayoutMethodSelectPage payoutMethodSelectPage) {
    injectPayoutMethodSelectPage(payoutMethodSelectPage);
  }

  /**
   * Each call builds a new subcomponent, so a binder or presenter cached inside it is not shared
   * between two calls. Fragments injected through the same returned object do share it.
   */
  @Override
  public SdkPaymentMethodsListFragmentComponent sdkPaymentMethodsListFragmentComponent() {
    return new SdkPaymentMethodsListFragmentComponentImpl();
  }

  @Override
  public SdkPaymentMethodsAddEditFragmentComponent sdkPaymentMethodsAddEditFragmentComponent(
      ) {
    return new SdkPaymentMethodsAddEditFragmentComponentImpl();
  }

  @Override
  public SdkPayoutMethodFragmentComponent sdkPayoutMethodFragmentComponent(
      ) {
    return new SdkPayoutMethodFragmentComponentImpl();
  }

  @Override
  public SdkPhoneVerificationFragmentComponent sdkPhoneVerificationFragmentComponent(
      ) {
    return new SdkPhoneVerificationFragmentComponentImpl();
  }

  @Override
  public SdkTransactionsFragmentComponent sdkTransactionsFragmentComponent() {
    return new SdkTransactionsFragmentComponentImpl();
  }

  /**
   * Picasso comes from the component-wide cached provider, so every view holder injected by this
   * component gets the same PicassoCompat.
   */
  private ViewHolderTicketGroup injectViewHolderTicketGroup(ViewHolderTicketGroup instance) {
    ViewHolderTicketGroup_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private SdkViewHolderHistory injectSdkViewHolderHistory(SdkViewHolderHistory instance) {
    SdkViewHolderHistory_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    // The crash reporter is not cached here; the SdkComponent is asked again for each view holder
    // injected.
    CrashReporter result=sdkComponent.crashReporter();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    SdkViewHolderHistory_MembersInjector.injectCrashReporter(instance, result);
    return instance;
  }

  /**
   * This page and the select page below both receive the payout analytics callback, and each
   * injection asks the SdkComponent anew.
   */
  private PayoutMethodInfoEntryPage injectPayoutMethodInfoEntryPage(
      PayoutMethodInfoEntryPage instance) {
    PayoutMethodAnalytics result=sdkComponent.payoutMethodAnalytics();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    PayoutMethodInfoEntryPage_MembersInjector.injectAnalyticsCallback(instance, result);
    return instance;
  }

  private PayoutMethodSelectPage injectPayoutMethodSelectPage(PayoutMethodSelectPage instance) {
    PayoutMethodAnalytics result=sdkComponent.payoutMethodAnalytics();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    PayoutMethodSelectPage_MembersInjector.injectAnalyticsCallback(instance, result);
    return instance;
  }

  /**
   * Being an inner class, each instance keeps a reference to the outer component and reads its
   * adapter providers and sdkComponent field directly.
   */
  private final class SdkPaymentMethodsListFragmentComponentImpl implements SdkPaymentMethodsListFragmentComponent {
    /**
     * A fresh module is created per subcomponent instance, and the factories below use it to build
     * the tracker and binder.
     */
    private SdkFragmentModule sdkFragmentModule = new SdkFragmentModule();

    private Provider<RxBinder.BinderTracker> provideBinderTrackerProvider;

    private Provider<RxBinder> provideRxBinderProvider;

    private SdkPaymentMethodsListFragmentComponentImpl() {
      initialize();
    }

    private void initialize() {
      // The tracker provider must be assigned first, because the RxBinder factory is created with
      // the current value of provideBinderTrackerProvider; swapping the two lines would hand it
      // null. With DoubleCheck, the tracker and binder are each built at most once per
      // subcomponent instance, on first use.
      this.provideBinderTrackerProvider = DoubleCheck.provider(SdkFragmentModule_ProvideBinderTrackerFactory.create(sdkFragmentModule, DaggerSdkUiComponent.this.loggerProvider));
      this.provideRxBinderProvider = DoubleCheck.provider(SdkFragmentModule_ProvideRxBinderFactory.create(sdkFragmentModule, DaggerSdkUiComponent.this.rxSchedulerFactoryProvider, provideBinderTrackerProvider));
    }

    @Override
    public void inject(SdkPaymentMethodsListFragment fragment) {
      injectSdkPaymentMethodsListFragment(fragment);
    }

    /**
     * The Logger on the BaseGalroTroFragment supertype is set first, in line with the rule that
     * supertype members are injected before the subclass's own. The other values are null-checked
     * the same way as elsewhere.
     */
    private SdkPaymentMethodsListFragment injectSdkPaymentMethodsListFragment(
        SdkPaymentMethodsListFragment instance) {
      // If any accessor in this sequence returns null, injection stops at that check. Fields
      // written before it keep their values and fields after it stay unset.
      Logger result=sdkComponent.logger();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, result);
      RxPaymentMethodsStore result2=sdkComponent.rxPaymentMethodsStore();
      Preconditions.checkNotNull(result2, "Cannot return null from a non-@Nullable component method");
      SdkPaymentMethodsListFragment_MembersInjector.injectRxPaymentMethodsStore(instance, result2);
      SdkAuthController result3=sdkComponent.sdkAuthController();
      Preconditions.checkNotNull(result3, "Cannot return null from a non-@Nullable component method");
      SdkPaymentMethodsListFragment_MembersInjector.injectSdkAuthController(instance, result3);
      // The first get() here creates the binder, which in turn builds the tracker and asks the
      // SdkComponent for the logger and scheduler factory through the adapter providers.
      SdkPaymentMethodsListFragment_MembersInjector.injectRxBinder(instance, provideRxBinderProvider.get());
      RxSchedulerFactory result4=sdkComponent.rxSchedulerFactory();
      Preconditions.checkNotNull(result4, "Cannot return null from a non-@Nullable component method");
      SdkPaymentMethodsListFragment_MembersInjector.injectRxSchedulerFactory(instance, result4);
      PaymentMethodsAnalytics result5=sdkComponent.paymentMethodAnalytics();
      Preconditions.checkNotNull(result5, "Cannot return null from a non-@Nullable component method");
      SdkPaymentMethodsListFragment_MembersInjector.injectAnalyticsCallback(instance, result5);
      return instance;
    }
  }

  /**
   * Differs from the list and payout subcomponents by holding a presenter instead of an RxBinder.
   */
  private final class SdkPaymentMethodsAddEditFragmentComponentImpl implements SdkPaymentMethodsAddEditFragmentComponent {
    private SdkPaymentMethodsAddEditFragmentModule sdkPaymentMethodsAddEditFragmentModule = new SdkPaymentMethodsAddEditFragmentModule();

    /**
     * DoubleCheck caches the presenter per subcomponent instance. A second fragment injected
     * through the same subcomponent gets the same presenter, while a new subcomponent from
     * sdkPaymentMethodsAddEditFragmentComponent() gets a new one.
     */
    private Provider<PaymentMethodsAddEditPresenter> providePaymentMethodsAddEditPresenterProvider;

    private SdkPaymentMethodsAddEditFragmentComponentImpl() {
      initialize();
    }

    private void initialize() {
      // All six dependencies are passed as providers, not values, so none of the SdkComponent
      // accessors behind them is consulted at this point.
      this.providePaymentMethodsAddEditPresenterProvider = DoubleCheck.provider(SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory.create(sdkPaymentMethodsAddEditFragmentModule, DaggerSdkUiComponent.this.countryDeterminerProvider, DaggerSdkUiComponent.this.coreGalroTroApiProvider, DaggerSdkUiComponent.this.rxSchedulerFactoryProvider, DaggerSdkUiComponent.this.rxPaymentMethodsStoreProvider, DaggerSdkUiComponent.this.authControllerProvider, DaggerSdkUiComponent.this.loggerProvider));
    }

    @Override
    public void inject(SdkPaymentMethodsAddEditFragment fragment) {
      injectSdkPaymentMethodsAddEditFragment(fragment);
    }

    private SdkPaymentMethodsAddEditFragment injectSdkPaymentMethodsAddEditFragment(
        SdkPaymentMethodsAddEditFragment instance) {
      Logger result=sdkComponent.logger();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, result);
      // The first get() here builds the presenter from the six adapter providers; later injections
      // through this subcomponent reuse it.
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectPresenter(instance, providePaymentMethodsAddEditPresenterProvider.get());
      PaymentMethodsAnalytics result2=sdkComponent.paymentMethodAnalytics();
      Preconditions.checkNotNull(result2, "Cannot return null from a non-@Nullable component method");
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectAnalyticsCallback(instance, result2);
      return instance;
    }
  }

  /**
   * Wired like the payment methods list subcomponent, with its own module, tracker and RxBinder
   * cached per instance.
   */
  private final class SdkPayoutMethodFragmentComponentImpl implements SdkPayoutMethodFragmentComponent {
    private SdkFragmentModule sdkFragmentModule = new SdkFragmentModule();

    private Provider<RxBinder.BinderTracker> provideBinderTrackerProvider;

    private Provider<RxBinder> provideRxBinderProvider;

    private SdkPayoutMethodFragmentComponentImpl() {
      initialize();
    }

    private void initialize() {
      // Same order rule as in the list subcomponent: the tracker provider must be set before the
      // binder factory captures it.
      this.provideBinderTrackerProvider = DoubleCheck.provider(SdkFragmentModule_ProvideBinderTrackerFactory.create(sdkFragmentModule, DaggerSdkUiComponent.this.loggerProvider));
      this.provideRxBinderProvider = DoubleCheck.provider(SdkFragmentModule_ProvideRxBinderFactory.create(sdkFragmentModule, DaggerSdkUiComponent.this.rxSchedulerFactoryProvider, provideBinderTrackerProvider));
    }

    @Override
    public void inject(SdkPayoutMethodFragment fragment) {
      injectSdkPayoutMethodFragment(fragment);
    }

    /**
     * The RxBinder is injected before the auth controller here, but after it in the list fragment.
     * Each value is still fetched and checked on its own, so the order only decides which failure
     * is hit first when more than one is null.
     */
    private SdkPayoutMethodFragment injectSdkPayoutMethodFragment(SdkPayoutMethodFragment instance) {
      Logger result=sdkComponent.logger();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, result);
      RxPayoutMethodStore result2=sdkComponent.rxPayoutMethodsStore();
      Preconditions.checkNotNull(result2, "Cannot return null from a non-@Nullable component method");
      SdkPayoutMethodFragment_MembersInjector.injectPayoutMethodStore(instance, result2);
      SdkPayoutMethodFragment_MembersInjector.injectRxBinder(instance, provideRxBinderProvider.get());
      SdkAuthController result3=sdkComponent.sdkAuthController();
      Preconditions.checkNotNull(result3, "Cannot return null from a non-@Nullable component method");
      SdkPayoutMethodFragment_MembersInjector.injectSdkAuthController(instance, result3);
      RxSchedulerFactory result4=sdkComponent.rxSchedulerFactory();
      Preconditions.checkNotNull(result4, "Cannot return null from a non-@Nullable component method");
      SdkPayoutMethodFragment_MembersInjector.injectRxSchedulerFactory(instance, result4);
      PayoutMethodAnalytics result5=sdkComponent.payoutMethodAnalytics();
      Preconditions.checkNotNull(result5, "Cannot return null from a non-@Nullable component method");
      SdkPayoutMethodFragment_MembersInjector.injectAnalyticsCallback(instance, result5);
      return instance;
    }
  }

  /**
   * This third subcomponent has its own module, tracker and RxBinder, none of them shared with the
   * list or payout subcomponents.
   */
  private final class SdkPhoneVerificationFragmentComponentImpl implements SdkPhoneVerificationFragmentComponent {
    private SdkFragmentModule sdkFragmentModule = new SdkFragmentModule();

    private Provider<RxBinder.BinderTracker> provideBinderTrackerProvider;

    private Provider<RxBinder> provideRxBinderProvider;

    private SdkPhoneVerificationFragmentComponentImpl() {
      initialize();
    }

    private void initialize() {
      this.provideBinderTrackerProvider = DoubleCheck.provider(SdkFragmentModule_ProvideBinderTrackerFactory.create(sdkFragmentModule, DaggerSdkUiComponent.this.loggerProvider));
      this.provideRxBinderProvider = DoubleCheck.provider(SdkFragmentModule_ProvideRxBinderFactory.create(sdkFragmentModule, DaggerSdkUiComponent.this.rxSchedulerFactoryProvider, provideBinderTrackerProvider));
    }

    @Override
    public void inject(SdkPhoneVerificationFragment fragment) {
      injectSdkPhoneVerificationFragment(fragment);
    }

    /**
     * Unlike the payout and list fragments, this one takes a UserClient and gets its RxBinder
     * last, after every SdkComponent value has passed its null check.
     */
    private SdkPhoneVerificationFragment injectSdkPhoneVerificationFragment(
        SdkPhoneVerificationFragment instance) {
      Logger result=sdkComponent.logger();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, result);
      UserClient result2=sdkComponent.userClient();
      Preconditions.checkNotNull(result2, "Cannot return null from a non-@Nullable component method");
      SdkPhoneVerificationFragment_MembersInjector.injectUserClient(instance, result2);
      SdkAuthController result3=sdkComponent.sdkAuthController();
      Preconditions.checkNotNull(result3, "Cannot return null from a non-@Nullable component method");
      SdkPhoneVerificationFragment_MembersInjector.injectSdkAuthController(instance, result3);
      RxSchedulerFactory result4=sdkComponent.rxSchedulerFactory();
      Preconditions.checkNotNull(result4, "Cannot return null from a non-@Nullable component method");
      SdkPhoneVerificationFragment_MembersInjector.injectRxSchedulerFactory(instance, result4);
      SdkPhoneVerificationFragment_MembersInjector.injectRxBinder(instance, provideRxBinderProvider.get());
      return instance;
    }
  }

  /**
   * Holds no module or providers, so building one costs nothing beyond the object itself. Every
   * injection pulls all six values straight from the SdkComponent.
   */
  private final class SdkTransactionsFragmentComponentImpl implements SdkTransactionsFragmentComponent {
    private SdkTransactionsFragmentComponentImpl() {
    }

    @Override
    public void inject(SdkTransactionsFragment fragment) {
      injectSdkTransactionsFragment(fragment);
    }

    /**
     * Nothing here is cached, so injecting two fragments asks the SdkComponent twice for each
     * value; whether they get the same objects is decided by the SdkComponent.
     */
    private SdkTransactionsFragment injectSdkTransactionsFragment(SdkTransactionsFragment instance) {
      Logger result=sdkComponent.logger();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, result);
      SdkAuthController result2=sdkComponent.sdkAuthController();
      Preconditions.checkNotNull(result2, "Cannot return null from a non-@Nullable component method");
      SdkTransactionsFragment_MembersInjector.injectAuthController(instance, result2);
      MarketsController result3=sdkComponent.marketsController();
      Preconditions.checkNotNull(result3, "Cannot return null from a non-@Nullable component method");
      SdkTransactionsFragment_MembersInjector.injectMarketsController(instance, result3);
      RxSchedulerFactory result4=sdkComponent.rxSchedulerFactory();
      Preconditions.checkNotNull(result4, "Cannot return null from a non-@Nullable component method");
      SdkTransactionsFragment_MembersInjector.injectRxSchedulerFactory(instance, result4);
      TransactionsController result5=sdkComponent.transactionsController();
      Preconditions.checkNotNull(result5, "Cannot return null from a non-@Nullable component method");
      SdkTransactionsFragment_MembersInjector.injectTransactionsController(instance, result5);
      CrashReporter result6=sdkComponent.crashReporter();
      Preconditions.checkNotNull(result6, "Cannot return null from a non-@Nullable component method");
      SdkTransactionsFragment_MembersInjector.injectCrashReporter(instance, result6);
      return instance;
    }
  }

  /**
   * Holds only the SdkComponent. Each build() call produces a separate component with its own
   * cached PicassoCompat.
   */
  private static final class Builder implements SdkUiComponent.Builder {
    private SdkComponent sdkComponent;

    @Override
    public SdkUiComponent.Builder sdkComponent(SdkComponent sdkComponent) {
      this.setSdkComponent(sdkComponent);
      return this;
    }

    @Override
    public SdkUiComponent build() {
      // Throws IllegalStateException when no SdkComponent was ever set, so a missing parent is
      // caught at build time instead of at the first injection.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      return new DaggerSdkUiComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException, so a null SdkComponent can never
     * reach build().
     */
    public Builder setSdkComponent(SdkComponent sdkComponent) {
      this.sdkComponent=Preconditions.checkNotNull(sdkComponent);
      return this;
    }
  }

  /**
   * Used by the binder and presenter factories. Each get() asks the SdkComponent anew, so any
   * caching is up to the SdkComponent.
   */
  private static class RxSchedulerFactoryProvider implements Provider<RxSchedulerFactory> {
    private final SdkComponent sdkComponent;

    RxSchedulerFactoryProvider(SdkComponent sdkComponent) {
      this.sdkComponent = sdkComponent;
    }

    @Override
    public RxSchedulerFactory get() {
      RxSchedulerFactory result=sdkComponent.rxSchedulerFactory();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  /**
   * Used by the binder tracker factory in each fragment subcomponent that has one, and by the
   * add/edit presenter factory.
   */
  private static class LoggerProvider implements Provider<Logger> {
    private final SdkComponent sdkComponent;

    LoggerProvider(SdkComponent sdkComponent) {
      this.sdkComponent = sdkComponent;
    }

    @Override
    public Logger get() {
      Logger result=sdkComponent.logger();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  /**
   * Like the auth, country and payment store adapters below, this is fed only to the add/edit
   * presenter factory.
   */
  private static class CoreGalroTroApiProvider implements Provider<CoreGalroTroApi> {
    private final SdkComponent sdkComponent;

    CoreGalroTroApiProvider(SdkComponent sdkComponent) {
      this.sdkComponent = sdkComponent;
    }

    @Override
    public CoreGalroTroApi get() {
      CoreGalroTroApi result=sdkComponent.coreGalroTroApi();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  private static class AuthControllerProvider implements Provider<AuthController> {
    private final SdkComponent sdkComponent;

    AuthControllerProvider(SdkComponent sdkComponent) {
      this.sdkComponent = sdkComponent;
    }

    @Override
    public AuthController get() {
      AuthController result=sdkComponent.authController();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  private static class CountryDeterminerProvider implements Provider<CountryDeterminer> {
    private final SdkComponent sdkComponent;

    CountryDeterminerProvider(SdkComponent sdkComponent) {
      this.sdkComponent = sdkComponent;
    }

    @Override
    public CountryDeterminer get() {
      CountryDeterminer result=sdkComponent.countryDeterminer();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  private static class RxPaymentMethodsStoreProvider implements Provider<RxPaymentMethodsStore> {
    private final SdkComponent sdkComponent;

    RxPaymentMethodsStoreProvider(SdkComponent sdkComponent) {
      this.sdkComponent = sdkComponent;
    }

    @Override
    public RxPaymentMethodsStore get() {
      RxPaymentMethodsStore result=sdkComponent.rxPaymentMethodsStore();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  /**
   * Fed only to the Picasso factory, which runs only when the cached Picasso provider is first
   * asked for a value.
   */
  private static class DefaultSslProviderProvider implements Provider<DefaultSslProvider> {
    private final SdkComponent sdkComponent;

    DefaultSslProviderProvider(SdkComponent sdkComponent) {
      this.sdkComponent = sdkComponent;
    }

    @Override
    public DefaultSslProvider get() {
      DefaultSslProvider result=sdkComponent.defaultSslProvider();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  /**
   * Also fed only to the Picasso factory. The null check here turns a missing context into an
   * immediate NullPointerException while the PicassoCompat is being built.
   */
  private static class ContextProvider implements Provider<Context> {
    private final SdkComponent sdkComponent;

    ContextProvider(SdkComponent sdkComponent) {
      this.sdkComponent = sdkComponent;
    }

    @Override
    public Context get() {
      Context result=sdkComponent.context();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }
}
