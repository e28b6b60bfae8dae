/*
 * Decides per page whether ads may appear and drives the ad loaders that UniAdsManager returns for
 * a page name. Each show or load entry point first asks isAdEnabled, which combines the global
 * init switch with the page's key_enable flag and its stored key_interval entry; clearInterval
 * deletes that entry. The loader is attached to the activity when needed, given a listener, and
 * then loaded. Results arrive on that listener, which registers a callback that recycles the ad on
 * dismiss and then shows it. loadAdsConfiguration pushes stored config bytes into UniAds and can
 * switch ads to non-personalized.
 */
package ads;

import android.app.Activity;

import com.zenralix.matrix.ActivityUtils;
import com.zenralix.uniads.AdResult;
import com.zenralix.uniads.UniAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsManager;
import com.jalritec.module_base.ModuleBaseApp;

import device.DeviceInitializer;
import prefs.BoolPrefs;
import prefs.PrefsHolder;
import prefs.PrefsStore;
import adsdk.AdCallback;
import adsdk.AdLoadListener;
import adsapi.AdLoader;
import adsdk.UserStayAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no instance fields; all state lives in the per-page preferences and in the loaders, so the
 * single INSTANCE built in the static block serves every caller.
 */
public final class AdsManager {
   public static final AdsManager INSTANCE;

   /**
    * Deleting key_interval means isAdEnabled for this page depends only on the global switch and
    * key_enable again.
    */
   public final void clearInterval(String pageName) {
      PrefsStore prefs = PrefsHolder.getInstance(com.renterex.server.ctseasy.App.Companion.getContext()).open(pageName);

      try {
         prefs.edit().remove("key_interval").apply();
      } catch (Throwable e) {
         throw e;
      }

   }

   /**
    * runnable may be null, and every path checks it before running it. It runs when ads are
    * disabled, when no loader exists, when the load fails, when no ad arrives, when show throws,
    * or when the ad is dismissed.
    */
   public final void showAdOrRun(Activity activity, String pageName, Runnable runnable) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(pageName, "pageName");
      if (this.isAdEnabled(pageName)) {
         AdLoader<UserStayAd> loader = UniAdsManager.getInstance().getStandaloneLoader(pageName);
         if (loader != null) {
            // Attaches only when the loader is not already bound, so repeated calls reuse the
            // existing binding.
            if (!loader.isAttached()) {
               loader.attach(activity);
            }

            // Setting a listener on each call replaces whatever listener an earlier call left on
            // this loader.
            loader.setLoadListener(new AdLoadListener<UserStayAd>() {
               @Override
               public void onLoadFailure() {
                  Runnable task = runnable;
                  if (task != null) {
                     task.run();
                  }

               }

               @Override
               public void onLoadSuccess(AdResult<UserStayAd> adHolder) {
                  // A null holder is handled the same way as a holder that yields no ad.
                  UserStayAd ad = adHolder == null ? null : (UserStayAd)adHolder.get();
                  if (ad != null) {
                     ad.registerCallback(new AdCallback() {
                        @Override
                        public void onAdShow(UniAd ads) {
                           Intrinsics.checkNotNullParameter(ads, "ads");
                        }

                        @Override
                        public void onAdInteraction(UniAd ads) {
                           Intrinsics.checkNotNullParameter(ads, "ads");
                        }

                        @Override
                        public void onAdDismiss(UniAd ads) {
                           Intrinsics.checkNotNullParameter(ads, "ads");
                           ads.recycle();
                           Runnable task = runnable;
                           if (task != null) {
                              task.run();
                           }

                        }
                     });
                     // If the activity is no longer alive, the ad is not shown and the runnable is
                     // not run on this path.
                     if (ActivityUtils.isActivityAlive(activity)) {
                        try {
                           ad.show(activity);
                           // For provider KS with fullscreen or reward video, the runnable runs as
                           // soon as show returns, in addition to the run from onAdDismiss.
                           if (ad.getAdsProvider() == UniAd.AdsProvider.KS && (ad.getAdsType() == UniAd.AdsType.FULLSCREEN_VIDEO || ad.getAdsType() == UniAd.AdsType.REWARD_VIDEO)) {
                              Runnable task = runnable;
                              if (task != null) {
                                 task.run();
                              }
                           }
                        } catch (Exception e) {
                           // If show throws, the runnable still runs, so the caller's flow goes on
                           // without the ad.
                           Runnable task = runnable;
                           if (task != null) {
                              task.run();
                           }
                        }
                     }
                  } else {
                     Runnable task = runnable;
                     if (task != null) {
                        task.run();
                     }
                  }

               }
            });
            // The result arrives through the listener set above.
            loader.load();
         } else {
            // With no loader registered for pageName, the page behaves as if ads were off.
            Runnable task = runnable;
            if (task != null) {
               task.run();
            }
         }
      } else {
         Runnable task = runnable;
         if (task != null) {
            task.run();
         }
      }

   }

   // A page shows ads when its switch is on and no unexpired interval is stored.
   public final boolean isAdEnabled(String pageName) {
      // The global switch is checked first, so when it is off the page preferences are never
      // opened.
      if (!ModuleBaseApp.Companion.getInitConfig().isAdsEnabled()) {
         return false;
      } else {
         PrefsStore prefs = PrefsHolder.getInstance(com.renterex.server.ctseasy.App.Companion.getContext()).open(pageName);

         boolean enabled;
         try {
            boolean switchOn = prefs.getBoolean("key_enable", false);
            PrefsStore.PrefsValue interval = prefs.getValue("key_interval");
            // Example: with key_enable true and no key_interval, the result is true. With
            // key_enable true and an unexpired interval, the result is false. With key_enable
            // false, the result is false whatever the interval.
            enabled = switchOn && (interval == null || interval.isExpired());
         } catch (Throwable e) {
            throw e;
         }

         return enabled;
      }
   }

   public final void showBannerAd(Activity activity, String pageName) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      if (this.isAdEnabled(pageName)) {
         // isAdEnabled has just passed, so any stored interval is already expired; it is removed
         // before loading.
         INSTANCE.clearInterval(pageName);
         AdLoader<UserStayAd> loader = UniAdsManager.getInstance().getStandaloneLoader(pageName);
         if (loader == null) {
            return;
         }

         // The first size argument is the screen height less 32 dp in pixels. For example, a 2400
         // px screen at density 3 gives 2400 - 96 = 2304. The second argument is -1.
         loader.setSize(ActivityUtils.getScreenHeight(activity) - ActivityUtils.dpToPx(activity, 32), -1);
         if (!loader.isAttached()) {
            loader.attach(activity);
         }

         // Load failure is ignored here, and this method has no fallback action.
         loader.setLoadListener(new AdLoadListener<UserStayAd>() {
            @Override
            public void onLoadFailure() {
            }

            @Override
            public void onLoadSuccess(AdResult<UserStayAd> adHolder) {
               // If the activity died while loading, the holder is destroyed instead of being
               // shown.
               if (!ActivityUtils.isActivityAlive(activity)) {
                  if (adHolder != null) {
                     adHolder.destroy();
                  }

               } else {
                  UserStayAd ads = adHolder == null ? null : (UserStayAd)adHolder.get();
                  if (ads != null) {
                     ads.registerCallback(new AdCallback() {
                        @Override
                        public void onAdShow(UniAd uniAd) {
                        }

                        @Override
                        public void onAdInteraction(UniAd uniAd) {
                        }

                        @Override
                        public void onAdDismiss(UniAd uniAd) {
                           if (uniAd != null) {
                              uniAd.recycle();
                           }

                        }
                     });
                  }

                  // Any exception from show is swallowed, so a banner that fails to display does
                  // nothing.
                  if (ads != null) {
                     try {
                        ads.show(activity);
                     } catch (Exception e) {
                     }
                  }

               }
            }
         });
         loader.load();
      }

   }

   /**
    * Only loads the ad and sets no listener of its own. Unlike showBannerAd, it leaves any stored
    * interval in place.
    */
   public final void loadBannerAd(Activity activity, String pageName) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      if (this.isAdEnabled(pageName)) {
         AdLoader<UserStayAd> loader = UniAdsManager.getInstance().getStandaloneLoader(pageName);
         if (loader == null) {
            return;
         }

         ModuleBaseApp.AppCompanion appCompanion = ModuleBaseApp.Companion;
         // The size is taken from the application context rather than the activity, using the same
         // height-minus-32-dp rule as showBannerAd.
         loader.setSize(ActivityUtils.getScreenHeight(appCompanion.getContext()) - ActivityUtils.dpToPx(appCompanion.getContext(), 32), -1);
         if (!loader.isAttached()) {
            loader.attach(activity);
         }

         loader.load();
      }

   }

   public final void loadAdsConfiguration() {
      PrefsStore prefs = PrefsHolder.getInstance(com.renterex.server.ctseasy.App.Companion.getContext()).open("page_ads_configuration");

      try {
         // Strict mode reads key_strict_ads_configuration instead. With no stored bytes,
         // UniAds keeps its current config.
         byte[] config = prefs == null ? null : prefs.getBytes(DeviceInitializer.INSTANCE.isStrictMode() ? "key_strict_ads_configuration" : "key_ads_configuration", (byte[])null);
         if (config != null) {
            UniAds.getInstance().updateConfig(config);
         }

         // The switch defaults to true. Only an explicit false turns on non-personalized ads, and
         // a true or null value leaves that setting untouched.
         Boolean showSwitch = BoolPrefs.INSTANCE.getBoolean("is_show_allow_recommend_switch", true);
         if (showSwitch != null && !showSwitch) {
            UniAdsManager.getInstance().setNonPersonalizedAds(true);
         }
      } catch (Throwable e) {
         throw e;
      }

   }

   /**
    * callback must be non-null, but activity may be null. Load failure is reported as
    * onLoadSuccess(null), so callers read null as "no ad"; so are a disabled page, a page without
    * a loader, and a null holder or null ad.
    */
   public final void loadAd(Activity activity, String pageName, AdLoadListener<UserStayAd> callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      // A disabled page or a missing loader falls through to the single null report at the end of
      // the method.
      if (INSTANCE.isAdEnabled(pageName)) {
         AdLoader<UserStayAd> adLoader = UniAdsManager.getInstance().getStandaloneLoader(pageName);
         if (adLoader != null) {
            if (!adLoader.isAttached()) {
               adLoader.attach(activity);
            }

            ModuleBaseApp.AppCompanion appCompanion = ModuleBaseApp.Companion;
            adLoader.setSize(ActivityUtils.getScreenHeight(appCompanion.getContext()) - ActivityUtils.dpToPx(appCompanion.getContext(), 32), -1);
            adLoader.setLoadListener(new AdLoadListener<UserStayAd>() {
               @Override
               public void onLoadFailure() {
                  AdLoadListener<UserStayAd> listener = callback;
                  if (listener != null) {
                     listener.onLoadSuccess(null);
                  }

               }

               @Override
               public void onLoadSuccess(AdResult<UserStayAd> adHolder) {
                  if (adHolder != null) {
                     Intrinsics.checkNotNull(adHolder);
                     UserStayAd ad = (UserStayAd)adHolder.get();
                     if (ad != null) {
                        ad.registerCallback(new AdCallback() {
                           @Override
                           public void onAdShow(UniAd ads) {
                              Intrinsics.checkNotNullParameter(ads, "ads");
                           }

                           @Override
                           public void onAdInteraction(UniAd ads) {
                              Intrinsics.checkNotNullParameter(ads, "ads");
                           }

                           @Override
                           public void onAdDismiss(UniAd ads) {
                              Intrinsics.checkNotNullParameter(ads, "ads");
                              ads.recycle();
                           }
                        });
                        // activity may be null here. The ad is shown only when an activity exists
                        // that is neither finishing nor destroyed.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                           try {
                              ad.show(activity);
                              if (ad.getAdsProvider() == UniAd.AdsProvider.KS && (ad.getAdsType() == UniAd.AdsType.FULLSCREEN_VIDEO || ad.getAdsType() == UniAd.AdsType.REWARD_VIDEO)) {
                                 callback.onLoadSuccess(null);
                              }
                           } catch (Exception e) {
                           }
                        }
                     }
                  }

                  // This runs whether or not an ad was shown, so callers get null here, and null
                  // marks the end of the load flow.
                  AdLoadListener<UserStayAd> listener = callback;
                  if (listener != null) {
                     listener.onLoadSuccess(null);
                  }
               }
            });
            adLoader.load();
            return;
         }
      }

      // Reached only when the page is disabled or has no loader. The loader branch returns before
      // this line.
      callback.onLoadSuccess(null);
   }

   static {
      AdsManager manager = new AdsManager();
      INSTANCE = manager;
   }
}
