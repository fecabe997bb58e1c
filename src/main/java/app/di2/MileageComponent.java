/*
 * Builds and caches the application-wide object graph for mileage tracking and expense features,
 * using Hilt's application context module and Dagger's DoubleCheck and Preconditions. The
 * constructor wraps each dependency in a SwitchingProvider keyed by an integer id, and DoubleCheck
 * memoizes it, so the first get builds the object and later gets return that same object.
 * SwitchingProvider.get builds one dependency by pulling others from the component's providers,
 * forming chains such as work configuration, worker factory, sync object, mileage and trip APIs,
 * Retrofit and OkHttp client. The create methods and createRalnoNiaSync are not cached and return
 * new objects on each call, while reusing the cached database, APIs, scope and coupler.
 */
package app.di2;

import advancePayment.AdvancePaymentRepository;
import advancePayment.AdvancePaymentRepositoryImpl;
import app.expense.api.AdvancePaymentApi;
import advancepayment.db.AdvancePaymentDao;

import androidx.work.Configuration;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.card.datasource.CardRepository;
import app.card.datasource.CardRepositoryImpl;
import card.api.CardApi;
import app.card.db.CardDao;

import com.zoho.expense.database.ZExpenseRoomDatabase;
import com.zoho.mileage_tracker_library.database.MileageTrackingDatabase;

import common.AppDelegate;
import common.Hilt_AppDelegate;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlinx.coroutines.Dispatchers;

import coupler.AppCoupler;
import coupling.AppCouplerHolder;

import coupling.AppCouplerHolderImpl;
import mileage.bridge.MileageFeatureImpl;

import customModule.remote.CustomModuleListSource;
import customModule.remote.CustomModuleListSourceDelegate;
import expense.custommodule.db.CustomModuleDao;

import customviews.CustomViewsApi;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import expense.ExpenseReportApi;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import network.interceptor.ExpenseApiInterceptor;

import seldetor.SeldeTorApi;

import com.google.gson.Gson;

import app.tracking.LocationRepository;

import okhttp3.logging.HttpLoggingInterceptor;

import qp.MileageApi;

import app.data.dao.MileageDao;
import app.data.dao.RalnoNiaDao2;
import app.data.dao.OfflineMileageLogsDao;

import ralnonia.datasource.OfflineRalnoNiaSyncCallback;

import network.CoreNetworkInterface;

import networkimpl.CoreNetworkInterfaceImpl;

import page.cache.PageDao;
import page.cache.PageStore;
import page.cache.PageStoreImpl;

import projects.ProjectsApi;

import retrofit2.Retrofit;

import com.google.android.gms.location.SettingsApi;

import androidx.room.Room;
import k7.LocationSettings;
import androidx.room.RoomDatabase;

import mileage.tracking.AutoTrackingPrefs;
import mileage.tracking.RalnoNiaSync;

import trip.TripApi;

import tripsettings.TripSettingsStore;

import app.listeners.ViewUtils;

import app.worker.MileageWorkerBase;
import app.worker.MileageWorkerFactory;

import app.mileage.api.WorkHourApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Root component; its overrides hand out the retained and service builders and fill in the
 * application delegate, and the public providers are read directly by SwitchingProvider and the
 * injectors.
 */
public final class MileageComponent extends ExpenseFieldListener {
    /**
     * Reference to this component that the builders receive, so every child builder shares the
     * same cached providers.
     */
    public final MileageComponent self = this;
    /**
     * Supplies the application context; each provideContext result is cast to Hilt_AppDelegate, so
     * a context of another type fails with a ClassCastException.
     */
    public final ApplicationContextModule appModule;
    public final Provider<MileageTrackingDatabase> databaseProvider;
    public final Provider<HttpLoggingInterceptor> loggingProvider;
    public final Provider<CoreNetworkInterface> coreNetworkProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<MileageApi> mileageApiProvider;
    public final Provider<TripApi> tripApiProvider;
    public final Provider<CoroutineScope> scopeProvider;
    public final Provider<AppCoupler> appCouplerProvider;
    public final Provider<MileageWorkerBase> workerFactoryProvider;
    public final Provider<Configuration> workConfigurationProvider;
    public final Provider<AutoTrackingPrefs> mileageSyncProvider;
    public final Provider<AdvancePaymentDao> advancePaymentDaoProvider;
    public final Provider<AdvancePaymentRepository> advancePaymentRepositoryProvider;
    public final Provider<AppCouplerHolder> appCouplerHolderProvider;
    public final Provider<AdvancePaymentApi> advancePaymentApiProvider;
    public final Provider<PageDao> pageDetailsDaoProvider;
    public final Provider<PageStore> pageDetailsRepositoryProvider;
    public final Provider<CardDao> cardDaoProvider;
    public final Provider<CardRepository> cardRepositoryProvider;
    public final Provider<CardApi> cardApiProvider;
    public final Provider<CustomModuleDao> customModuleDaoProvider;
    public final Provider<CustomModuleListSource> customModuleRepositoryProvider;
    public final Provider<CustomViewsApi> customViewsApiProvider;
    public final Provider<WorkHourApi> workHourApiProvider;
    public final Provider<SeldeTorApi> seldeTorApiProvider;
    public final Provider<ExpenseReportApi> expenseReportApiProvider;
    public final Provider<SettingsApi> settingsApiProvider;
    public final Provider<ProjectsApi> projectsApiProvider;

    /**
     * Assigns each provider a SwitchingProvider id, wrapped in DoubleCheck so that id is built at
     * most once per component. No get runs during construction, so a case may read provider fields
     * assigned later in this list, and the ids need not follow field order.
     */
    public MileageComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.loggingProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        this.coreNetworkProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        this.mileageApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.tripApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        this.scopeProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        this.appCouplerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        this.workerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        // Id 0 depends on id 1, the worker factory, so asking for the configuration also builds
        // the whole sync chain beneath it.
        this.workConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        this.mileageSyncProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        this.advancePaymentDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        this.advancePaymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        this.appCouplerHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        this.advancePaymentApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        this.pageDetailsDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
        this.pageDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        this.cardDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
        this.cardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
        this.cardApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
        this.customModuleDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
        this.customModuleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
        this.customViewsApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
        this.workHourApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 25));
        this.seldeTorApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 26));
        this.expenseReportApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
        this.settingsApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
        this.projectsApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
    }

    @Override
    public final ActivityRetainedBuilder retainedComponentBuilder() {
        // The builder keeps this component so retained components can reach its singletons.
        return new ActivityRetainedBuilder(self);
    }

    /**
     * Fills the delegate's fields directly instead of going through a constructor.
     */
    @Override
    public final void injectAppDelegate(AppDelegate delegate) {
        // The first call builds and caches the work configuration, including its worker factory.
        delegate.workConfiguration = this.workConfigurationProvider.get();
        // Throws a NullPointerException if the application context is null; the value is otherwise
        // unused.
        Preconditions.checkNotNullFromProvides((Hilt_AppDelegate) ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
        // A new instance is made on each injection, separate from the one cached in
        // coreNetworkProvider.
        delegate.coreNetworkInterface = new CoreNetworkInterfaceImpl();
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set means no binding contributes a value for this flag.
        return Collections.emptySet();
    }

    @Override
    public final ServiceBuilder serviceComponentBuilder() {
        // Like the retained builder, the service builder gets this component; ServiceInjector
        // later reads its providers.
        return new ServiceBuilder(self);
    }

    /**
     * Each call returns a new LocationRepository with its own TripSettingsStore and offline-logs
     * DAO lookup, while the coroutine scope and app coupler are the cached singletons, so every
     * repository shares one scope and coupler.
     */
    public final LocationRepository createMileageConfig() {
        Hilt_AppDelegate appDelegate = (Hilt_AppDelegate) ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule);
        // Throws a NullPointerException if the context is null, before any object is built.
        Preconditions.checkNotNullFromProvides(appDelegate);
        Preconditions.checkNotNullFromProvides(appDelegate);
        TripSettingsStore settings = new TripSettingsStore(appDelegate, null);
        OfflineMileageLogsDao offlineLogsDao = createOfflineMileageLogsDao();
        CoroutineScope scope = this.scopeProvider.get();
        AppCoupler appCoupler = this.appCouplerProvider.get();
        LocationRepository locationRepository = new LocationRepository();
        locationRepository.context = appDelegate;
        locationRepository.settings = settings;
        locationRepository.offlineLogsDao = offlineLogsDao;
        locationRepository.scope = scope;
        locationRepository.appCoupler = appCoupler;
        locationRepository.currentTripId = "";
        return locationRepository;
    }

    /**
     * Each call returns a new OfflineRalnoNiaSyncCallback, but its tracking, vehicle and
     * offline-log DAOs all come from the one cached MileageTrackingDatabase, since
     * databaseProvider returns the same instance every time.
     */
    public final OfflineRalnoNiaSyncCallback createTripRepository() {
        MileageTrackingDatabase database = this.databaseProvider.get();
        MileageDao mileageDao = database.trackingDao();
        // Throws a NullPointerException if the database returns no tracking DAO, so the callback
        // never gets a null DAO.
        Preconditions.checkNotNullFromProvides(mileageDao);
        MileageTrackingDatabase database1 = this.databaseProvider.get();
        RalnoNiaDao2 ralnoNiaDao = database1.vehicleDao();
        Preconditions.checkNotNullFromProvides(ralnoNiaDao);
        OfflineMileageLogsDao offlineLogsDao = createOfflineMileageLogsDao();
        return new OfflineRalnoNiaSyncCallback(mileageDao, ralnoNiaDao, offlineLogsDao);
    }

    /**
     * Shared by both create methods above; reads the location DAO from the cached database and
     * rejects null.
     */
    public final OfflineMileageLogsDao createOfflineMileageLogsDao() {
        MileageTrackingDatabase database = this.databaseProvider.get();
        OfflineMileageLogsDao offlineLogsDao = database.locationDao();
        Preconditions.checkNotNullFromProvides(offlineLogsDao);
        return offlineLogsDao;
    }

    /**
     * A single provider class serves every id; get casts its result to T without a check, so an id
     * paired with a field of another type fails only when the caller uses the value.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final MileageComponent component;
        public final int id;

        // Builds the dependency that belongs to this provider's id.
        @Override
        public final T get() {
            // Each case pulls its inputs from the component's providers, so fetching one id can
            // recursively build and cache several others.
            switch (this.id) {
                case 0:
                    {
                        // Cached by DoubleCheck, so the configuration always wraps the same worker
                        // factory instance.
                        MileageWorkerBase customWorkerFactory = this.component.workerFactoryProvider.get();
                        Configuration.Builder builder = new Configuration.Builder();
                        builder.setWorkerFactory(customWorkerFactory);
                        return (T) new Configuration(builder);
                    }
                case 1:
                    {
                        // Builds a new sync object here, separate from the one inside
                        // AutoTrackingPrefs for id 12.
                        RalnoNiaSync ralnoNiaSync = MileageComponent.createRalnoNiaSync(this.component);
                        AppCoupler appCoupler = this.component.appCouplerProvider.get();
                        MileageWorkerBase workerFactory = new MileageWorkerBase();
                        MileageWorkerFactory mileageWorkerFactory = new MileageWorkerFactory(ralnoNiaSync, appCoupler);
                        // The mileage worker factory receives the sync object and coupler, and is
                        // registered on the returned base factory.
                        workerFactory.addFactory(mileageWorkerFactory);
                        return (T) workerFactory;
                    }
                case 2:
                    {
                        // The context is needed to open the Room database file.
                        Hilt_AppDelegate appDelegate = (Hilt_AppDelegate) ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                        Preconditions.checkNotNullFromProvides(appDelegate);
                        MileageTrackingDatabase database;
                        // Locking on the database class makes concurrent first calls agree on one
                        // instance; the static field also lets other components reuse a database
                        // already built.
                        synchronized (MileageTrackingDatabase.class) {
                            database = MileageTrackingDatabase.instance;
                            if (database == null) {
                                // Opens the database named MileageTrackingDB in the app's storage.
                                RoomDatabase.Builder<MileageTrackingDatabase> builder = Room.databaseBuilder(appDelegate, MileageTrackingDatabase.class, "MileageTrackingDB");
                                // When the stored schema version has no migration path, Room drops
                                // and recreates the tables, so tracked data is lost rather than
                                // the app crashing.
                                builder.fallbackToDestructiveMigration();
                                RoomDatabase built = builder.build();
                                MileageTrackingDatabase.instance = (MileageTrackingDatabase) built;
                                database = (MileageTrackingDatabase) built;
                            }
                        }
                        return (T) database;
                    }
                case 3:
                    {
                        Retrofit retrofit = this.component.retrofitProvider.get();
                        // Retrofit builds a runtime proxy implementing the interface; every API id
                        // below works the same way on the shared Retrofit.
                        Object mileageApi = retrofit.create(MileageApi.class);
                        return (T) mileageApi;
                    }
                case 4:
                    {
                        // Gets the cached OkHttp client, core network interface and Gson, so every
                        // API shares one client and one serializer.
                        OkHttpClient okHttpClient = this.component.okHttpClientProvider.get();
                        CoreNetworkInterface coreNetworkInterface = this.component.coreNetworkProvider.get();
                        Gson gson = this.component.gsonProvider.get();
                        // Builds the base address from the domain returned by the core network
                        // interface, with a path that ends in a slash.
                        String expenseProductUrl = ViewUtils.concat3("https://expense.", coreNetworkInterface.getDomain(), "/api/v1/");
                        Objects.requireNonNull(expenseProductUrl, "baseUrl == null");
                        // Throws IllegalArgumentException if the joined text is not a valid http
                        // or https URL, for example when the domain is malformed.
                        HttpUrl baseUrl = HttpUrl.get(expenseProductUrl);
                        // For a path of /api/v1/ the segments are api, v1 and an empty string;
                        // without the trailing slash the last segment would be v1 and the check
                        // below would throw.
                        List<String> pathSegments = baseUrl.pathSegments();
                        // The base URL has to end with a slash
                        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                            String errorMessage = "baseUrl must end in /: " + baseUrl;
                            throw new IllegalArgumentException(errorMessage);
                        }
                        // Retrofit puts its built-in converters before the JSON converter, and its
                        // default call adapters (on the platform's callback executor) last.
                        return (T) new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                                .addConverterFactory(GsonConverterFactory.create(gson)).build();
                    }
                case 5:
                    {
                        // The logging interceptor is fetched and cached here but not attached to
                        // this client.
                        this.component.loggingProvider.get();
                        MileageComponent mileageComponent = this.component;
                        CoreNetworkInterface coreNetworkInterface = mileageComponent.coreNetworkProvider.get();
                        Hilt_AppDelegate appDelegate = (Hilt_AppDelegate) ApplicationContextModule_ProvideContextFactory.provideContext(mileageComponent.appModule);
                        Preconditions.checkNotNullFromProvides(appDelegate);
                        // The interceptor gets the network interface and application context, and
                        // is added to every request this client sends.
                        ExpenseApiInterceptor expenseApiInterceptor = new ExpenseApiInterceptor(coreNetworkInterface, appDelegate);
                        this.component.coreNetworkProvider.get();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.addInterceptor(expenseApiInterceptor);
                        // Failed connections are not retried automatically, so a connection error
                        // reaches the caller directly.
                        builder.retryOnConnectionFailure(false);
                        // No HTTP response cache is configured, so every call goes to the network.
                        builder.cache(null);
                        TimeUnit unit = TimeUnit.MINUTES;
                        // The call timeout limits the whole call, while the read and connect
                        // timeouts below limit each step, all set to three minutes.
                        builder.callTimeout(3L, unit);
                        builder.readTimeout(3L, unit);
                        builder.connectTimeout(3L, unit);
                        return (T) builder.build();
                    }
                case 6:
                    {
                        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                        // BODY logs request and response lines, headers and bodies.
                        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                        return (T) httpLoggingInterceptor;
                    }
                case 7:
                    // Only checks that the context is present; the network interface itself is
                    // built without it.
                    Preconditions.checkNotNullFromProvides((Hilt_AppDelegate) ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule));
                    return (T) new CoreNetworkInterfaceImpl();
                case 8:
                    return (T) new Gson();
                case 9:
                    {
                        Retrofit retrofit = this.component.retrofitProvider.get();
                        Object tripApi = retrofit.create(TripApi.class);
                        return (T) tripApi;
                    }
                case 10:
                    // CoroutineScope adds a Job when the context has none, so cancelling this
                    // scope cancels every coroutine launched in it; work runs on the Default
                    // dispatcher.
                    return (T) CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
                case 11:
                    {
                        Hilt_AppDelegate appDelegate = (Hilt_AppDelegate) ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                        Preconditions.checkNotNullFromProvides(appDelegate);
                        // The coupler keeps the application context in a field.
                        MileageFeatureImpl appCoupler = new MileageFeatureImpl();
                        appCoupler.context = appDelegate;
                        return (T) appCoupler;
                    }
                case 12:
                    {
                        RalnoNiaSync ralnoNiaSync = MileageComponent.createRalnoNiaSync(this.component);
                        // Builds its own sync object, not the one held by the worker factory of id
                        // 1.
                        return (T) new AutoTrackingPrefs(ralnoNiaSync);
                    }
                case 13:
                    {
                        // The repository wraps the cached DAO for id 14, so every repository user
                        // reads the same DAO.
                        AdvancePaymentDao advancePaymentDao = this.component.advancePaymentDaoProvider.get();
                        return (T) new AdvancePaymentRepositoryImpl(advancePaymentDao);
                    }
                case 14:
                    {
                        Hilt_AppDelegate appDelegate = (Hilt_AppDelegate) ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                        Preconditions.checkNotNullFromProvides(appDelegate);
                        // Takes the DAO from the shared expense database instance; null is
                        // rejected on the next line.
                        AdvancePaymentDao advancePaymentDao = ZExpenseRoomDatabase.Factory.getInstance(appDelegate).advancePaymentDao();
                        Preconditions.checkNotNullFromProvides(advancePaymentDao);
                        return (T) advancePaymentDao;
                    }
                case 15:
                    // No dependencies; cached as a single holder.
                    return (T) new AppCouplerHolderImpl();
                case 16:
                    {
                        Retrofit retrofit = this.component.retrofitProvider.get();
                        Object advancePaymentApi = retrofit.create(AdvancePaymentApi.class);
                        return (T) advancePaymentApi;
                    }
                case 17:
                    {
                        // Same pattern as ids 13 and 14: the store wraps the cached page DAO from
                        // id 18.
                        PageDao pageDetailsDao = this.component.pageDetailsDaoProvider.get();
                        return (T) new PageStoreImpl(pageDetailsDao);
                    }
                case 18:
                    {
                        Hilt_AppDelegate appDelegate = (Hilt_AppDelegate) ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                        Preconditions.checkNotNullFromProvides(appDelegate);
                        // Page DAO from the same shared expense database as ids 14, 20 and 23.
                        PageDao pageDetailsDao = ZExpenseRoomDatabase.Factory.getInstance(appDelegate).pageDetailsDao();
                        Preconditions.checkNotNullFromProvides(pageDetailsDao);
                        return (T) pageDetailsDao;
                    }
                case 19:
                    {
                        // The card repository wraps the cached DAO from id 20.
                        CardDao cardDao = this.component.cardDaoProvider.get();
                        return (T) new CardRepositoryImpl(cardDao);
                    }
                case 20:
                    {
                        Hilt_AppDelegate appDelegate = (Hilt_AppDelegate) ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                        Preconditions.checkNotNullFromProvides(appDelegate);
                        CardDao cardDao = ZExpenseRoomDatabase.Factory.getInstance(appDelegate).cardDao();
                        Preconditions.checkNotNullFromProvides(cardDao);
                        return (T) cardDao;
                    }
                case 21:
                    {
                        Retrofit retrofit = this.component.retrofitProvider.get();
                        Object cardApi = retrofit.create(CardApi.class);
                        return (T) cardApi;
                    }
                case 22:
                    {
                        // The list source wraps the cached custom module DAO from id 23.
                        CustomModuleDao customModuleDao = this.component.customModuleDaoProvider.get();
                        return (T) new CustomModuleListSourceDelegate(customModuleDao);
                    }
                case 23:
                    {
                        Hilt_AppDelegate appDelegate = (Hilt_AppDelegate) ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                        Preconditions.checkNotNullFromProvides(appDelegate);
                        CustomModuleDao customModuleDao = ZExpenseRoomDatabase.Factory.getInstance(appDelegate).customModuleDao();
                        Preconditions.checkNotNullFromProvides(customModuleDao);
                        return (T) customModuleDao;
                    }
                case 24:
                    {
                        Retrofit retrofit = this.component.retrofitProvider.get();
                        Object customViewsApi = retrofit.create(CustomViewsApi.class);
                        return (T) customViewsApi;
                    }
                case 25:
                    {
                        Retrofit retrofit = this.component.retrofitProvider.get();
                        Object workHourApi = retrofit.create(WorkHourApi.class);
                        return (T) workHourApi;
                    }
                case 26:
                    {
                        Retrofit retrofit = this.component.retrofitProvider.get();
                        Object seldeTorApi = retrofit.create(SeldeTorApi.class);
                        return (T) seldeTorApi;
                    }
                case 27:
                    {
                        Retrofit retrofit = this.component.retrofitProvider.get();
                        Object expenseReportApi = retrofit.create(ExpenseReportApi.class);
                        return (T) expenseReportApi;
                    }
                case 28:
                    {
                        Retrofit retrofit = this.component.retrofitProvider.get();
                        // Created through the shared Retrofit like the other API ids.
                        Object settingsApi = retrofit.create(SettingsApi.class);
                        return (T) settingsApi;
                    }
                case 29:
                    {
                        Retrofit retrofit = this.component.retrofitProvider.get();
                        Object projectsApi = retrofit.create(ProjectsApi.class);
                        return (T) projectsApi;
                    }
                default:
                    // Reached only for an id outside 0 to 29; the error carries the bad id.
                    throw new AssertionError(this.id);
            }
        }

        /**
         * Holds the component rather than the dependencies, so inputs are looked up lazily when
         * get runs.
         */
        public SwitchingProvider(MileageComponent mileageComponent, int id) {
            this.component = mileageComponent;
            this.id = id;
        }

    }

    /**
     * Not cached: each call builds a new sync object with a new offline callback and a new
     * LocationRepository, while the mileage and trip APIs are the shared Retrofit proxies. Ids 1
     * and 12 each call it, so they hold separate instances.
     */
    public static RalnoNiaSync createRalnoNiaSync(MileageComponent mileageComponent) {
        Hilt_AppDelegate appDelegate = (Hilt_AppDelegate) ApplicationContextModule_ProvideContextFactory.provideContext(mileageComponent.appModule);
        Preconditions.checkNotNullFromProvides(appDelegate);
        OfflineRalnoNiaSyncCallback offlineCallback = mileageComponent.createTripRepository();
        MileageApi mileageApi = mileageComponent.mileageApiProvider.get();
        TripApi tripApi = mileageComponent.tripApiProvider.get();
        LocationSettings locationTracker = new LocationSettings(mileageApi, tripApi);
        LocationRepository locationRepository = mileageComponent.createMileageConfig();
        return new RalnoNiaSync(appDelegate, offlineCallback, locationTracker, locationRepository);
    }

}
