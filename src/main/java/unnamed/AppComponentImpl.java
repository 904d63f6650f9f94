/*
 * Builds and holds the dependency graph for an Android app using Dagger and Hilt runtime types.
 * The top-level component owns one Room database, one Retrofit builder, one API service and
 * thirteen further objects built from the database and the API service, each created lazily by an
 * indexed provider and cached by a DoubleCheck wrapper. Child components are made through builders
 * in a chain: a retained component from the app component, an activity component from the retained
 * one, a fragment component from the activity one, and a view model component from the activity's
 * factory source. Service components are made directly from the app component. View models get new
 * instances on every request but always receive the shared app-level objects, so view models of
 * the same kind share one object across all screens.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import dagger.hilt.android.internal.Contexts;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import com.privetor.sn.fpslienquan.MainApplication;
import com.privetor.sn.fpslienquan.database.AppDatabase;
import com.privetor.sn.fpslienquan.repository.OptimizePhotoRepository;
import com.privetor.sn.fpslienquan.service.AutoScanService;
import com.privetor.sn.fpslienquan.service.ServiceRealTime;
import com.privetor.sn.fpslienquan.ui.auto_scan.AutoScanActivity;
import com.privetor.sn.fpslienquan.ui.battery_smart.SmartBatteryActivity;
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanActivity;
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanInitFragment;
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanNowFragment;
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanViewModel;
import com.privetor.sn.fpslienquan.ui.cpu_cool.CpuCoolActivity;
import com.privetor.sn.fpslienquan.ui.cpu_cool.CpuCoolViewModel;
import com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanActivity;
import com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanViewModel;
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerActivity;
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerFragment;
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerViewModel;
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaActivity;
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaViewModel;
import com.privetor.sn.fpslienquan.ui.disturb.DisturbActivity;
import com.privetor.sn.fpslienquan.ui.disturb.DisturbDetailActivity;
import com.privetor.sn.fpslienquan.ui.disturb.DisturbViewModel;
import com.privetor.sn.fpslienquan.ui.game_booster.AddGameBoosterActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterBoostActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterConfigActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterLowBatteryActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterViewModel;
import com.privetor.sn.fpslienquan.ui.hibernate.HibernateActivity;
import com.privetor.sn.fpslienquan.ui.hibernate.HibernateInitActivity;
import com.privetor.sn.fpslienquan.ui.hibernate.HibernateViewModel;
import com.privetor.sn.fpslienquan.ui.home.HomeActivity;
import com.privetor.sn.fpslienquan.ui.home.HomeViewModel;
import com.privetor.sn.fpslienquan.ui.home.fragments.HomeFragment;
import com.privetor.sn.fpslienquan.ui.iap.IAPActivity;
import com.privetor.sn.fpslienquan.ui.info_phone.InfoBatteryActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultLockScreenActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPassControlActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPreViewActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultSelectFileActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultViewActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultViewModel;
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeListPreviewActivity;
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeOptionsActivity;
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeOriginActivity;
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizePhotoActivity;
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizePhotoViewModel;
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeActivity;
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeAnimationCleanFragment;
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeInitFragment;
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeResultFragment;
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeViewModel;
import com.privetor.sn.fpslienquan.ui.result.ResultActivity;
import com.privetor.sn.fpslienquan.ui.smart_mode.SmartBatteryModeActivity;
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardOneActivity;
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardThreeActivity;
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardTwoActivity;
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Map;
import java.util.Objects;

public final class AppComponentImpl extends AppGraph {
  /**
   * Alias of this, handed to every provider and builder so that they can reach the provider fields
   * below when get() or build() runs.
   */
  public final AppComponentImpl self = this;

  /**
   * Supplies the Context read when the database is first built and when the Application is looked
   * up for view model factories; it is read lazily, never during construction.
   */
  public final ContextHolder component;

  /**
   * Cached provider for the single Room database; every provider from id 0 and ids 4 to 15 reads
   * it, so they all share one database instance.
   */
  public Provider<AppDatabase> appDatabaseProvider;

  /**
   * Holds the configured but unbuilt Retrofit builder; only the API service provider (id 2) reads
   * it.
   */
  public Provider<Retrofit.Builder> retrofitBuilderProvider;

  /**
   * Cached API service; first get() triggers creation of the Retrofit builder, then a build() and
   * create() on it.
   */
  public Provider<ApiService> apiServiceProvider;

  /**
   * Each of the thirteen fields from here down is a DoubleCheck-wrapped SwitchingProvider whose id
   * picks the constructor in get(); for example, this one uses id 0 and feeds AppManagerViewModel.
   */
  public Provider<DisposableHandler> cacheRepositoryProvider;

  public Provider<CachedAppScanner> aiRepositoryProvider;

  public Provider<CpuCoolRepository> dataRepositoryProvider;

  public Provider<DeepCleanRepository> syncRepositoryProvider;

  public Provider<DisturbRepository> settingsRepositoryProvider;

  public Provider<GameBoosterRepository> batteryRepositoryProvider;

  public Provider<DatabaseTask> hibernateRepositoryProvider;

  public Provider<DatabaseTask2> mediaRepositoryProvider;

  public Provider<MediaVaultRepository> appRepositoryProvider;

  public Provider<MediaRepository> powerRepositoryProvider;

  public Provider<DaoHolder> coolingRepositoryProvider;

  public Provider<OptimizePhotoRepository> optimizePhotoRepositoryProvider;

  public Provider<DisposableSink> fileRepositoryProvider;

  /**
   * The context holder must be non-null by the time any provider's get() runs, because case 1
   * reads it then; assignment before initialize keeps that order.
   */
  public AppComponentImpl(ContextHolder contextComponent,
      ComponentBuilder componentBuilder) {

    this.component = contextComponent;

    initialize(contextComponent, componentBuilder);

  }

  // Each provider is wrapped in a DoubleCheck unless it already is one, so its instance is created once.
  private void initialize(final ContextHolder contextComponent,
      final ComponentBuilder componentBuilder) {
    // Provider ids do not follow field order (database is 1, builder 3, API service 2, cache 0),
    // and that is harmless because a SwitchingProvider reads owner fields only in get(), after
    // initialize has assigned all of them.
    Provider<AppDatabase> appDatabaseSource = new SwitchingProvider<>(self, 1);
    // DoubleCheck.provider caches the first get() result with double-checked locking; the source
    // here is always a new SwitchingProvider, so the condition is always true and every field ends
    // up wrapped.
    this.appDatabaseProvider = !(appDatabaseSource instanceof DoubleCheck) ? DoubleCheck.provider(appDatabaseSource) : appDatabaseSource;
    Provider<Retrofit.Builder> retrofitBuilderSource = new SwitchingProvider<>(self, 3);
    this.retrofitBuilderProvider = !(retrofitBuilderSource instanceof DoubleCheck) ? DoubleCheck.provider(retrofitBuilderSource) : retrofitBuilderSource;
    Provider<ApiService> apiServiceSource = new SwitchingProvider<>(self, 2);
    // Asking this provider for its value chains through ids 2 and 3: the builder is made and
    // cached, then built and used to create the service, which is cached as well.
    this.apiServiceProvider = !(apiServiceSource instanceof DoubleCheck) ? DoubleCheck.provider(apiServiceSource) : apiServiceSource;
    Provider<DisposableHandler> cacheRepositorySource = new SwitchingProvider<>(self, 0);
    this.cacheRepositoryProvider = !(cacheRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(cacheRepositorySource) : cacheRepositorySource;
    Provider<CachedAppScanner> aiRepositorySource = new SwitchingProvider<>(self, 4);
    this.aiRepositoryProvider = !(aiRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(aiRepositorySource) : aiRepositorySource;
    Provider<CpuCoolRepository> dataRepositorySource = new SwitchingProvider<>(self, 5);
    this.dataRepositoryProvider = !(dataRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(dataRepositorySource) : dataRepositorySource;
    Provider<DeepCleanRepository> syncRepositorySource = new SwitchingProvider<>(self, 6);
    this.syncRepositoryProvider = !(syncRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(syncRepositorySource) : syncRepositorySource;
    Provider<DisturbRepository> settingsRepositorySource = new SwitchingProvider<>(self, 7);
    this.settingsRepositoryProvider = !(settingsRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(settingsRepositorySource) : settingsRepositorySource;
    Provider<GameBoosterRepository> batteryRepositorySource = new SwitchingProvider<>(self, 8);
    this.batteryRepositoryProvider = !(batteryRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(batteryRepositorySource) : batteryRepositorySource;
    Provider<DatabaseTask> hibernateRepositorySource = new SwitchingProvider<>(self, 9);
    this.hibernateRepositoryProvider = !(hibernateRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(hibernateRepositorySource) : hibernateRepositorySource;
    Provider<DatabaseTask2> mediaRepositorySource = new SwitchingProvider<>(self, 10);
    this.mediaRepositoryProvider = !(mediaRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(mediaRepositorySource) : mediaRepositorySource;
    Provider<MediaVaultRepository> appRepositorySource = new SwitchingProvider<>(self, 11);
    this.appRepositoryProvider = !(appRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(appRepositorySource) : appRepositorySource;
    Provider<MediaRepository> powerRepositorySource = new SwitchingProvider<>(self, 12);
    this.powerRepositoryProvider = !(powerRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(powerRepositorySource) : powerRepositorySource;
    Provider<DaoHolder> coolingRepositorySource = new SwitchingProvider<>(self, 13);
    this.coolingRepositoryProvider = !(coolingRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(coolingRepositorySource) : coolingRepositorySource;
    Provider<OptimizePhotoRepository> optimizePhotoRepositorySource = new SwitchingProvider<>(self, 14);
    this.optimizePhotoRepositoryProvider = !(optimizePhotoRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(optimizePhotoRepositorySource) : optimizePhotoRepositorySource;
    Provider<DisposableSink> fileRepositorySource = new SwitchingProvider<>(self, 15);
    this.fileRepositoryProvider = !(fileRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(fileRepositorySource) : fileRepositorySource;
  }

  @Override
  public RetainedGraphBuilder retainedGraphBuilder() {
    // Each call returns a new builder, and each build() from it makes a separate retained
    // component with its own lifecycle object.
    return new ActivityRetainedCBuilder(self, null);
  }

  @Override
  public ServiceGraphBuilder serviceGraphBuilder() {
    // Each call returns a new builder; the service passed to it later is handed to ServiceImpl on
    // build().
    return new ServiceCBuilder(self, null);
  }

  @Override
  public void injectMainApplication(MainApplication mainApplication) {
  }

  /**
   * A single class covers every app-level binding, choosing what to construct by id inside get();
   * it keeps no cache of its own, so a bare instance would create a new object on each get() and
   * single instances come only from the DoubleCheck wrapping in initialize.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponentImpl owner;

    public final int id;

    public SwitchingProvider(AppComponentImpl owner, int id) {
      this.owner = owner;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The id is fixed at construction, so each provider instance always takes the same branch;
      // ids outside 0 to 15 fail only when get() is called.
      switch (id) {
        case 0:
          {
            // Dependencies come from the owner's cached providers rather than new objects, so the
            // object built here shares the database and API service with every other case; the
            // database is fetched first, then the API service, which may trigger Retrofit setup.
            AppDatabase database = owner.appDatabaseProvider.get();
            ApiService apiService = owner.apiServiceProvider.get();
            // These Kotlin intrinsic checks throw with the given parameter name in the message if
            // either value is null, before the constructor runs.
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            return (T) new DisposableHandler(database, apiService);
          }

        case 1:
          {
            // The context comes from the holder at call time; the next check throws
            // NullPointerException with the given message if it is null.
            Context context = owner.component.context;
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
            // The database name passed to Room is the app's package name, so the database file on
            // the device is named after the package; build() yields the single instance that the
            // DoubleCheck wrapper then keeps.
            return (T) Room.databaseBuilder(context, AppDatabase.class, context.getPackageName())
                .build();
          }

        case 2:
          {
            // Reuses the cached builder from id 3; build() is called here only once in practice,
            // because this case is itself cached by DoubleCheck.
            Retrofit.Builder retrofit = owner.retrofitBuilderProvider.get();
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            // Retrofit's create() needs ApiService to be an interface and returns a runtime proxy
            // whose calls are turned into HTTP requests against the base URL.
            Object service = retrofit.build().create(ApiService.class);
            // Guards the platform-typed result of create(); the check throws naming the expression
            // if it is null.
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.build().create(ApiService::class.java)");
            return (T) service;
          }

        case 3:
          {
            // The builder is returned unbuilt so that the API service provider can call build();
            // because the builder is a shared cached instance, any later change to it would affect
            // every subsequent build().
            Retrofit.Builder retrofit = new Retrofit.Builder();
            // Retrofit requires a base URL whose path ends with a slash, otherwise this call
            // throws IllegalArgumentException; relative endpoint paths in ApiService resolve
            // against it.
            retrofit.baseUrl("https://service.example/placeholder/");
            // A default-configured Gson; any custom adapters or naming policies would need to be
            // registered here before the factory is created.
            Gson mapper = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(mapper);
            // Registers the JSON converter on the builder. Request and response
            // bodies for ApiService are converted through this factory.
            retrofit.addConverterFactory(converterFactory);
            return (T) retrofit;
          }

        // Same shape as case 0 with a different class: take the shared database and API service,
        // check both for null, construct. This object is also injected into AutoScanService and
        // BoostCleanViewModel.
        case 4:
          {
            AppDatabase database = owner.appDatabaseProvider.get();
            ApiService apiService = owner.apiServiceProvider.get();
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            return (T) new CachedAppScanner(database, apiService);
          }

        // Cases 5 to 15 repeat this pattern, so adding a dependency to one of these constructors
        // means changing only its own case; each one is reached through a single view model
        // provider below, for example id 5 feeds CpuCoolViewModel.
        case 5:
          {
            AppDatabase database = owner.appDatabaseProvider.get();
            ApiService apiService = owner.apiServiceProvider.get();
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            return (T) new CpuCoolRepository(database, apiService);
          }

        case 6:
          {
            AppDatabase database = owner.appDatabaseProvider.get();
            ApiService apiService = owner.apiServiceProvider.get();
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            return (T) new DeepCleanRepository(database, apiService);
          }

        case 7:
          {
            AppDatabase database = owner.appDatabaseProvider.get();
            ApiService apiService = owner.apiServiceProvider.get();
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            return (T) new DisturbRepository(database, apiService);
          }

        case 8:
          {
            AppDatabase database = owner.appDatabaseProvider.get();
            ApiService apiService = owner.apiServiceProvider.get();
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            return (T) new GameBoosterRepository(database, apiService);
          }

        case 9:
          {
            // Feeds HibernateViewModel through hibernateRepositoryProvider.
            AppDatabase database = owner.appDatabaseProvider.get();
            ApiService apiService = owner.apiServiceProvider.get();
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            return (T) new DatabaseTask(database, apiService);
          }

        case 10:
          {
            // Feeds HomeViewModel through mediaRepositoryProvider.
            AppDatabase database = owner.appDatabaseProvider.get();
            ApiService apiService = owner.apiServiceProvider.get();
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            return (T) new DatabaseTask2(database, apiService);
          }

        case 11:
          {
            AppDatabase database = owner.appDatabaseProvider.get();
            ApiService apiService = owner.apiServiceProvider.get();
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            return (T) new MediaVaultRepository(database, apiService);
          }

        case 12:
          {
            AppDatabase database = owner.appDatabaseProvider.get();
            ApiService apiService = owner.apiServiceProvider.get();
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            return (T) new MediaRepository(database, apiService);
          }

        case 13:
          {
            // Feeds OnboardViewModel through coolingRepositoryProvider.
            AppDatabase database = owner.appDatabaseProvider.get();
            ApiService apiService = owner.apiServiceProvider.get();
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            return (T) new DaoHolder(database, apiService);
          }

        case 14:
          {
            AppDatabase database = owner.appDatabaseProvider.get();
            ApiService apiService = owner.apiServiceProvider.get();
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            return (T) new OptimizePhotoRepository(database, apiService);
          }

        case 15:
          {
            // Feeds RamOptimizeViewModel through fileRepositoryProvider.
            AppDatabase database = owner.appDatabaseProvider.get();
            ApiService apiService = owner.apiServiceProvider.get();
            Intrinsics.checkNotNullParameter(database, "appDatabase");
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            return (T) new DisposableSink(database, apiService);
          }

        // Reaching this branch means a provider was built with an id not listed above;
        // AssertionError carries that id.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * One instance per service build; it holds only the app component and reads dependencies from it
   * on demand.
   */
  public static final class ServiceImpl extends ServiceGraph {
    public final AppComponentImpl owner;

    public ServiceImpl(AppComponentImpl appComponentImpl, Service service) {
      this.owner = appComponentImpl;
    }

    @Override
    public void injectAutoScanService(AutoScanService autoScanService) {
      // Sets the field directly, so AutoScanService must expose a non-private repository field; it
      // receives the same cached CachedAppScanner instance that BoostCleanViewModel gets.
      autoScanService.repository = owner.aiRepositoryProvider.get();
    }

    @Override
    public void injectServiceRealTime(ServiceRealTime serviceRealTime) {
    }
  }

  /**
   * One instance per retained scope, created by ActivityRetainedCBuilder; every activity component
   * and view model builder made from it shares its lifecycle object.
   */
  public static final class ActivityRetainedImpl extends RetainedGraph {
    public final ActivityRetainedImpl activityRetainedImpl = this;

    public final AppComponentImpl owner;

    /**
     * Declared raw, so get() returns Object and callers cast; it is assigned once in initialize.
     */
    public Provider lifecycleProvider;

    public ActivityRetainedImpl(AppComponentImpl appComponentImpl,
        ComponentBuilder componentBuilder) {

      this.owner = appComponentImpl;
      // Called from the constructor so that lifecycleProvider is set before retainedLifecycle()
      // can be called.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      Provider lifecycleSource = new LifecycleSwitchingProvider<>(owner, activityRetainedImpl, 0);
      // Wrapping in DoubleCheck makes retainedLifecycle() return the same RetainedLifecycleImpl on
      // every call within this component, while separate retained components each get their own.
      this.lifecycleProvider = !(lifecycleSource instanceof DoubleCheck) ? DoubleCheck.provider(lifecycleSource) : lifecycleSource;
    }

    @Override
    public ActivityGraphBuilder activityGraphBuilder() {
      // Each call yields a new builder; activities built from it share this retained component and
      // hence its lifecycle object.
      return new ActivityCBuilder(owner, activityRetainedImpl, null);
    }

    @Override
    public ActivityRetainedLifecycle retainedLifecycle() {
      // The provider is raw, so the cast is checked only at run time. It holds because
      // LifecycleSwitchingProvider always returns a RetainedLifecycleImpl.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Ignores all constructor arguments, including the id. Every get() creates a new
     * ScopeLifecycle, and only the DoubleCheck wrapper limits that to one per component.
     */
    public static final class LifecycleSwitchingProvider<T> implements Provider<T> {
      public LifecycleSwitchingProvider(AppComponentImpl owner, ActivityRetainedImpl activityRetainedImpl, int id) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) new RetainedLifecycleImpl();
      }
    }
  }

  /**
   * Made once per ViewModelCBuilder.build(); its thirteen providers are not DoubleCheck-wrapped,
   * so every get() constructs a fresh view model, while the repository passed to it comes from the
   * app component's cached providers.
   */
  public static final class ViewModelCImpl extends ViewModelGraph {
    public final ViewModelCImpl self = this;

    public final AppComponentImpl owner;

    /**
     * Stored but not read by any of the view model cases below.
     */
    public final ActivityRetainedImpl activityRetainedImpl;

    public Provider<AppManagerViewModel> appManagerViewModelProvider;

    public Provider<BoostCleanViewModel> boostCleanViewModelProvider;

    public Provider<CpuCoolViewModel> cpuCoolViewModelProvider;

    public Provider<DeepCleanViewModel> deepCleanViewModelProvider;

    public Provider<DisturbViewModel> disturbViewModelProvider;

    public Provider<GameBoosterViewModel> gameBoosterViewModelProvider;

    public Provider<HibernateViewModel> hibernateViewModelProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<MediaVaultViewModel> mediaVaultViewModelProvider;

    public Provider<MediaViewModel> mediaViewModelProvider;

    public Provider<OnboardViewModel> onboardViewModelProvider;

    public Provider<OptimizePhotoViewModel> optimizePhotoViewModelProvider;

    public Provider<RamOptimizeViewModel> ramOptimizeViewModelProvider;

    public ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedImpl activityRetainedImpl, ViewModelLifecycle viewModelLifecycleOwner,
        ComponentBuilder componentBuilder) {

      this.owner = appComponentImpl;
      this.activityRetainedImpl = activityRetainedImpl;

      initialize(viewModelLifecycleOwner, componentBuilder);

    }

    private void initialize(final ViewModelLifecycle viewModelLifecycleOwner,
        final ComponentBuilder componentBuilder) {
      // Ids 0 to 12 must match both the switch in ViewModelSwitchingProvider.get() and the entries
      // in getViewModelProviders(); a mismatch would build the wrong view model class and fail at
      // the caller's cast.
      this.appManagerViewModelProvider = new ViewModelSwitchingProvider<>(owner, activityRetainedImpl, self, 0);
      this.boostCleanViewModelProvider = new ViewModelSwitchingProvider<>(owner, activityRetainedImpl, self, 1);
      this.cpuCoolViewModelProvider = new ViewModelSwitchingProvider<>(owner, activityRetainedImpl, self, 2);
      this.deepCleanViewModelProvider = new ViewModelSwitchingProvider<>(owner, activityRetainedImpl, self, 3);
      this.disturbViewModelProvider = new ViewModelSwitchingProvider<>(owner, activityRetainedImpl, self, 4);
      this.gameBoosterViewModelProvider = new ViewModelSwitchingProvider<>(owner, activityRetainedImpl, self, 5);
      this.hibernateViewModelProvider = new ViewModelSwitchingProvider<>(owner, activityRetainedImpl, self, 6);
      this.homeViewModelProvider = new ViewModelSwitchingProvider<>(owner, activityRetainedImpl, self, 7);
      this.mediaVaultViewModelProvider = new ViewModelSwitchingProvider<>(owner, activityRetainedImpl, self, 8);
      this.mediaViewModelProvider = new ViewModelSwitchingProvider<>(owner, activityRetainedImpl, self, 9);
      this.onboardViewModelProvider = new ViewModelSwitchingProvider<>(owner, activityRetainedImpl, self, 10);
      this.optimizePhotoViewModelProvider = new ViewModelSwitchingProvider<>(owner, activityRetainedImpl, self, 11);
      this.ramOptimizeViewModelProvider = new ViewModelSwitchingProvider<>(owner, activityRetainedImpl, self, 12);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<BaseViewModel>> getViewModelProviders() {
      // Keys are fully qualified view model class names, and they must be the same strings as the
      // set in activityFactorySource, or a key allowed there would find no provider here.
      // ImmutableMap's build() throws IllegalArgumentException on a duplicate key. The raw
      // Provider casts are needed because a Provider of a specific view model is not a Provider of
      // BaseViewModel under Java's invariant generics. Each call builds a new map around the same
      // provider fields.
      return ImmutableMap.<String, Provider<BaseViewModel>>builderWithExpectedSize(13)
          .put("com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerViewModel", (Provider) appManagerViewModelProvider)
          .put("com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanViewModel", (Provider) boostCleanViewModelProvider)
          .put("com.privetor.sn.fpslienquan.ui.cpu_cool.CpuCoolViewModel", (Provider) cpuCoolViewModelProvider)
          .put("com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanViewModel", (Provider) deepCleanViewModelProvider)
          .put("com.privetor.sn.fpslienquan.ui.disturb.DisturbViewModel", (Provider) disturbViewModelProvider)
          .put("com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterViewModel", (Provider) gameBoosterViewModelProvider)
          .put("com.privetor.sn.fpslienquan.ui.hibernate.HibernateViewModel", (Provider) hibernateViewModelProvider)
          .put("com.privetor.sn.fpslienquan.ui.home.HomeViewModel", (Provider) homeViewModelProvider)
          .put("com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultViewModel", (Provider) mediaVaultViewModelProvider)
          .put("com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaViewModel", (Provider) mediaViewModelProvider)
          .put("com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardViewModel", (Provider) onboardViewModelProvider)
          .put("com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizePhotoViewModel", (Provider) optimizePhotoViewModelProvider)
          .put("com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeViewModel", (Provider) ramOptimizeViewModelProvider)
          .build();
    }

    /**
     * Like the app-level SwitchingProvider but scoped to one view model component; it reaches the
     * app component through viewModelCImpl.owner at get() time rather than storing it.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public ViewModelSwitchingProvider(AppComponentImpl owner, ActivityRetainedImpl activityRetainedImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a new view model around one shared object, for example id 7 builds
        // HomeViewModel from the cached object behind mediaRepositoryProvider; calling get() twice
        // with the same id gives two view models holding one shared object.
        switch (id) {
          case 0: // com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerViewModel
          return (T) new AppManagerViewModel(viewModelCImpl.owner.cacheRepositoryProvider.get());

          case 1: // com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanViewModel
          return (T) new BoostCleanViewModel(viewModelCImpl.owner.aiRepositoryProvider.get());

          case 2: // com.privetor.sn.fpslienquan.ui.cpu_cool.CpuCoolViewModel
          return (T) new CpuCoolViewModel(viewModelCImpl.owner.dataRepositoryProvider.get());

          case 3: // com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanViewModel
          return (T) new DeepCleanViewModel(viewModelCImpl.owner.syncRepositoryProvider.get());

          case 4: // com.privetor.sn.fpslienquan.ui.disturb.DisturbViewModel
          return (T) new DisturbViewModel(viewModelCImpl.owner.settingsRepositoryProvider.get());

          case 5: // com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterViewModel
          return (T) new GameBoosterViewModel(viewModelCImpl.owner.batteryRepositoryProvider.get());

          case 6: // com.privetor.sn.fpslienquan.ui.hibernate.HibernateViewModel
          return (T) new HibernateViewModel(viewModelCImpl.owner.hibernateRepositoryProvider.get());

          case 7: // com.privetor.sn.fpslienquan.ui.home.HomeViewModel
          return (T) new HomeViewModel(viewModelCImpl.owner.mediaRepositoryProvider.get());

          case 8: // com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultViewModel
          return (T) new MediaVaultViewModel(viewModelCImpl.owner.appRepositoryProvider.get());

          case 9: // com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaViewModel
          return (T) new MediaViewModel(viewModelCImpl.owner.powerRepositoryProvider.get());

          case 10: // com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardViewModel
          return (T) new OnboardViewModel(viewModelCImpl.owner.coolingRepositoryProvider.get());

          case 11: // com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizePhotoViewModel
          return (T) new OptimizePhotoViewModel(viewModelCImpl.owner.optimizePhotoRepositoryProvider.get());

          case 12: // com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeViewModel
          return (T) new RamOptimizeViewModel(viewModelCImpl.owner.fileRepositoryProvider.get());

          // Only ids 0 to 12 are valid; any other id fails here on the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One instance per activity build; it keeps the app and retained components so that fragment and
   * view model builders can be chained from it.
   */
  public static final class ActivityImpl extends ActivityGraph {
    public final ActivityImpl self = this;

    public final AppComponentImpl owner;

    public final ActivityRetainedImpl activityRetainedImpl;

    public ActivityImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedImpl activityRetainedImpl, Activity activityParam) {

      this.owner = appComponentImpl;
      this.activityRetainedImpl = activityRetainedImpl;


    }

    @Override
    public FragmentGraphBuilder fragmentGraphBuilder() {
      // Each call yields a new builder that ties the fragment component to this activity component
      // and its retained component.
      return new FragmentCBuilder(owner, activityRetainedImpl, self, null);
    }

    @Override
    public ViewModelFactories.FactorySource activityFactorySource() {
      // Resolves the Application from the app component's stored context; the null check throws
      // NullPointerException with the given message if it cannot be obtained.
      Application application = Contexts.getApplication(owner.component.context);
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // ImmutableSet.of drops duplicate entries silently, so a repeated name would not fail here
      // but would leave the set shorter than the provider map; these thirteen names must stay in
      // step with getViewModelProviders().
      ImmutableSet<String> viewModelKeys = ImmutableSet.of(
          "com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerViewModel",
          "com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanViewModel",
          "com.privetor.sn.fpslienquan.ui.cpu_cool.CpuCoolViewModel",
          "com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanViewModel",
          "com.privetor.sn.fpslienquan.ui.disturb.DisturbViewModel",
          "com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterViewModel",
          "com.privetor.sn.fpslienquan.ui.hibernate.HibernateViewModel",
          "com.privetor.sn.fpslienquan.ui.home.HomeViewModel",
          "com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultViewModel",
          "com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaViewModel",
          "com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardViewModel",
          "com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizePhotoViewModel",
          "com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeViewModel");
      // A new view model builder is made on each call, bound to this activity's retained
      // component, so view models requested through it share that retained scope.
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(owner, activityRetainedImpl, null);
      // The factory source bundles the Application, the allowed view model keys and the builder
      // that later produces a ViewModelCImpl holding the providers.
      return new ViewModelFactories.FactorySource(application, viewModelKeys, viewModelCBuilder);
    }

    @Override
    public void injectSmartBatteryActivity(SmartBatteryActivity smartBatteryActivity) {
    }

    @Override
    public void injectMediaActivity(MediaActivity mediaActivity) {
    }

    @Override
    public void injectGameBoosterActivity(GameBoosterActivity gameBoosterActivity) {
    }

    @Override
    public void injectMediaVaultPassControlActivity(MediaVaultPassControlActivity mediaVaultPassControlActivity) {
    }

    @Override
    public void injectHibernateActivity(HibernateActivity hibernateActivity) {
    }

    @Override
    public void injectResultActivity(ResultActivity resultActivity) {
    }

    @Override
    public void injectGameBoosterBoostActivity(GameBoosterBoostActivity gameBoosterBoostActivity) {
    }

    @Override
    public void injectIAPActivity(IAPActivity iAPActivity) {
    }

    @Override
    public void injectDeepCleanActivity(DeepCleanActivity deepCleanActivity) {
    }

    @Override
    public void injectMediaVaultActivity(MediaVaultActivity mediaVaultActivity) {
    }

    @Override
    public void injectSmartBatteryModeActivity(SmartBatteryModeActivity smartBatteryModeActivity) {
    }

    @Override
    public void injectOptimizePhotoActivity(OptimizePhotoActivity optimizePhotoActivity) {
    }

    @Override
    public void injectAutoScanActivity(AutoScanActivity autoScanActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    @Override
    public void injectMediaVaultViewActivity(MediaVaultViewActivity mediaVaultViewActivity) {
    }

    @Override
    public void injectCpuCoolActivity(CpuCoolActivity cpuCoolActivity) {
    }

    @Override
    public void injectMediaVaultLockScreenActivity(MediaVaultLockScreenActivity mediaVaultLockScreenActivity) {
    }

    @Override
    public void injectBoostCleanActivity(BoostCleanActivity boostCleanActivity) {
    }

    @Override
    public void injectDisturbDetailActivity(DisturbDetailActivity disturbDetailActivity) {
    }

    @Override
    public void injectOnboardThreeActivity(OnboardThreeActivity onboardThreeActivity) {
    }

    @Override
    public void injectOnboardTwoActivity(OnboardTwoActivity onboardTwoActivity) {
    }

    @Override
    public void injectMediaVaultSelectFileActivity(MediaVaultSelectFileActivity mediaVaultSelectFileActivity) {
    }

    @Override
    public void injectHibernateInitActivity(HibernateInitActivity hibernateInitActivity) {
    }

    @Override
    public void injectGameBoosterLowBatteryActivity(GameBoosterLowBatteryActivity gameBoosterLowBatteryActivity) {
    }

    @Override
    public void injectDisturbActivity(DisturbActivity disturbActivity) {
    }

    @Override
    public void injectOnboardOneActivity(OnboardOneActivity onboardOneActivity) {
    }

    @Override
    public void injectOptimizeListPreviewActivity(OptimizeListPreviewActivity optimizeListPreviewActivity) {
    }

    @Override
    public void injectInfoBatteryActivity(InfoBatteryActivity infoBatteryActivity) {
    }

    @Override
    public void injectAppManagerActivity(AppManagerActivity appManagerActivity) {
    }

    @Override
    public void injectRamOptimizeActivity(RamOptimizeActivity ramOptimizeActivity) {
    }

    @Override
    public void injectGameBoosterConfigActivity(GameBoosterConfigActivity gameBoosterConfigActivity) {
    }

    @Override
    public void injectOptimizeOriginActivity(OptimizeOriginActivity optimizeOriginActivity) {
    }

    @Override
    public void injectOptimizeOptionsActivity(OptimizeOptionsActivity optimizeOptionsActivity) {
    }

    @Override
    public void injectAddGameBoosterActivity(AddGameBoosterActivity addGameBoosterActivity) {
    }

    @Override
    public void injectMediaVaultPreViewActivity(MediaVaultPreViewActivity mediaVaultPreViewActivity) {
    }
  }

  /**
   * One instance per fragment build; it keeps only the activity component, since its single
   * non-empty method delegates there.
   */
  public static final class FragmentImpl extends FragmentGraph {
    public final ActivityImpl activityImpl;

    public FragmentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedImpl activityRetainedImpl, ActivityImpl activityImpl,
        Fragment fragmentParam) {
      this.activityImpl = activityImpl;


    }

    @Override
    public ViewModelFactories.FactorySource fragmentFactorySource() {
      // Fragments get the same key set and a view model builder bound to the same retained
      // component as their activity; a new FactorySource is made on each call.
      return activityImpl.activityFactorySource();
    }

    @Override
    public void injectAppManagerFragment(AppManagerFragment appManagerFragment) {
    }

    @Override
    public void injectBoostCleanInitFragment(BoostCleanInitFragment boostCleanInitFragment) {
    }

    @Override
    public void injectBoostCleanNowFragment(BoostCleanNowFragment boostCleanNowFragment) {
    }

    @Override
    public void injectRamOptimizeInitFragment(RamOptimizeInitFragment ramOptimizeInitFragment) {
    }

    @Override
    public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectRamOptimizeAnimationCleanFragment(RamOptimizeAnimationCleanFragment ramOptimizeAnimationCleanFragment) {
    }

    @Override
    public void injectRamOptimizeResultFragment(RamOptimizeResultFragment ramOptimizeResultFragment) {
    }

    @Override
    public void injectIapFragment(IapFragment iapFragment) {
    }
  }

  /**
   * The builders below keep their owning components and build the child component from them.
   * None of them stores the componentBuilder argument.
   */
  public static final class ServiceCBuilder implements ServiceGraphBuilder {
    /**
     * Set by service() before build(); if build() is called without it, ServiceImpl receives null.
     */
    public Service service;

    public final AppComponentImpl owner;

    public ServiceCBuilder(AppComponentImpl appComponentImpl, ComponentBuilder componentBuilder) {
      this.owner = appComponentImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = service;
      return this;
    }

    @Override
    public ServiceImpl build() {
      // Each build() makes a new ServiceImpl bound to the same app component.
      return new ServiceImpl(owner, service);
    }
  }

  public static final class ViewModelCBuilder implements ViewModelGraphBuilder {
    /**
     * Set by viewModelLifecycle() before build() and passed to the new component; it stays null if
     * that method is not called first.
     */
    public ViewModelLifecycle viewModelLifecycleOwner;

    public final AppComponentImpl owner;

    public final ActivityRetainedImpl activityRetainedImpl;

    public ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedImpl activityRetainedImpl, ComponentBuilder componentBuilder) {
      this.owner = appComponentImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycleOwner = viewModelLifecycle;
      return this;
    }

    @Override
    public ViewModelCImpl build() {
      // A new ViewModelCImpl per call, so each view model request gets its own set of uncached
      // view model providers.
      return new ViewModelCImpl(owner, activityRetainedImpl, viewModelLifecycleOwner, null);
    }
  }

  public static final class FragmentCBuilder implements FragmentGraphBuilder {
    /**
     * Set by fragment() before build(); build() passes it on unchanged, including null.
     */
    public Fragment fragment;

    public final AppComponentImpl owner;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityImpl activityImpl;

    public FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedImpl activityRetainedImpl, ActivityImpl activityImpl,
        ComponentBuilder componentBuilder) {
      this.owner = appComponentImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityImpl = activityImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public FragmentImpl build() {
      // The new fragment component shares this builder's activity and retained components.
      return new FragmentImpl(owner, activityRetainedImpl, activityImpl, fragment);
    }
  }

  public static final class ActivityCBuilder implements ActivityGraphBuilder {
    /**
     * Set by activity() before build(); it is passed to the new ActivityImpl.
     */
    public Activity activity;

    public final AppComponentImpl owner;

    public final ActivityRetainedImpl activityRetainedImpl;

    public ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedImpl activityRetainedImpl, ComponentBuilder componentBuilder) {
      this.owner = appComponentImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityImpl build() {
      // Each build() makes a separate ActivityImpl over the same retained component, so activities
      // created from one retained scope share its lifecycle object.
      return new ActivityImpl(owner, activityRetainedImpl, activity);
    }
  }

  public static final class ActivityRetainedCBuilder implements RetainedGraphBuilder {
    public final AppComponentImpl owner;

    public ActivityRetainedCBuilder(AppComponentImpl appComponentImpl, ComponentBuilder componentBuilder) {
      this.owner = appComponentImpl;
    }

    @Override
    public ActivityRetainedImpl build() {
      // Each build() creates a new retained component with its own DoubleCheck-cached lifecycle
      // object; the null argument is the component builder slot.
      return new ActivityRetainedImpl(owner, null);
    }
  }
}
