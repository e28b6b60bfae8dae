/*
 * Builds the home screen's list of status cards and publishes it through LiveData. Each card gets
 * a numeric id, a condition function and two text functions of a boolean. The conditions check the
 * phone manager state or the time since a stored timestamp. reOrder must run first, to build the
 * card set from the verify flag. Each later call moves the first card whose condition holds to the
 * front of that original order. Random text for cards 2 and 3 is kept in mArrayMap, so repeated
 * calls return the same value until the card's active state flips.
 */
package com.torsavio.library.function.main;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torsavio.library.function.phonemanager.PhoneManagerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

import feature.FeatureToggle;

import bean.CardStatus;
import bean.HomeCard;

import scan.ScanManager;

import util.FileSizeFormatter;
import util.PreferenceStore;

public final class ThorHomeViewModel extends ViewModel {
    /**
     * The order is fixed on the first reOrder call, and every later reorder starts from this list
     * rather than from the last published one.
     */
    private ArrayList<HomeCard> cacheOrderList;
    /**
     * Holds a copy of cacheOrderList after the first publish and a freshly built list after later
     * ones, so observers never receive the cached list itself.
     */
    private final MutableLiveData<ArrayList<HomeCard>> orderListLiveData = new MutableLiveData<>();
    // Last generated text per card id, reused while the card state is unchanged
    private final ArrayMap<Integer, CardStatus> mArrayMap = new ArrayMap<>();

    public final LiveData<ArrayList<HomeCard>> getLiveData() {
        return this.orderListLiveData;
    }

    private final HomeCard getPhoneManagerBean() {
        return new HomeCard(1, new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return Boolean.valueOf(evaluate());
            }

            public final boolean evaluate() {
                return PhoneManagerViewModel.Companion.isOptimized();
            }
        }, new Function1<Boolean, String>() {
            @Override
            public String invoke(Boolean bool) {
                return invoke(bool.booleanValue());
            }

            public final String invoke(boolean active) {
                // Refresh runs before either minute getter, so the value read is current for the
                // chosen state.
                PhoneManagerViewModel.Companion.refresh();
                return active ? PhoneManagerViewModel.Companion.getAvailableMinutes() + "@分" : PhoneManagerViewModel.Companion.getIdleMinutes() + "@分";
            }
        }, new Function1<Boolean, String>() {
            @Override
            public String invoke(Boolean bool) {
                return invoke(bool.booleanValue());
            }

            public final String invoke(boolean active) {
                return active ? "请立即优化" : "已优化至最佳";
            }
        });
    }

    private final HomeCard getGarbageClean() {
        return new HomeCard(2, new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return Boolean.valueOf(evaluate());
            }

            public final boolean evaluate() {
                PreferenceStore store = PreferenceStore.INSTANCE;
                // With no stored timestamp, the default 0 makes the elapsed time very large, so
                // the card is active until a clean time is recorded. After that it stays inactive
                // for 5 minutes.
                return System.currentTimeMillis() - store.getLong("pre_garbage_clean_time", 0L) > TimeUnit.MINUTES.toMillis(5L);
            }
        }, new Function1<Boolean, String>() {
            @Override
            public String invoke(Boolean bool) {
                return invoke(bool.booleanValue());
            }

            public final String invoke(boolean active) {
                CardStatus cardStatus = ThorHomeViewModel.this.mArrayMap.get(2);
                // When the cached state differs from the current one, the cached text is cleared
                // so a new value is generated below. With no cached entry, nothing is reset here.
                if (cardStatus == null || cardStatus.isEnabled() != active) {
                    if (cardStatus != null) {
                        cardStatus.setText("");
                    }
                    if (cardStatus != null) {
                        cardStatus.setEnabled(active);
                    }
                }
                if (active) {
                    // Cached text is reused only when it exists, matches the current state and is
                    // non-empty.
                    if (cardStatus != null && cardStatus.isEnabled() == active && !TextUtils.isEmpty(cardStatus.getText())) {
                        return cardStatus.getText();
                    }
                    // Estimated garbage size: base size plus a random share of the block size
                    long totalSize = FeatureToggle.INSTANCE.getDisk().getTotalSize();
                    FileSizeFormatter fileSizeFormatter = FileSizeFormatter.INSTANCE;
                    // The random factor is 40 to 79, times 1024, divided by 100 in integer math:
                    // 40 gives 409 and 79 gives 808. That many blocks are added to the disk total,
                    // and the two formatted parts are joined with @.
                    String[] formatParts = fileSizeFormatter.formatParts((fileSizeFormatter.getBlockSize() * (((Random.Default.nextInt(40) + 40) * 1024) / 100)) + totalSize, false);
                    ThorHomeViewModel.this.mArrayMap.put(2, new CardStatus(active, formatParts[0] + "@" + formatParts[1]));
                    return formatParts[0] + "@" + formatParts[1];
                }
                // The inactive state returns a fixed phrase and generates nothing, but the cache
                // entry keeps the state set above.
                return "手机已经";
            }
        }, new Function1<Boolean, String>() {
            @Override
            public String invoke(Boolean bool) {
                return invoke(bool.booleanValue());
            }

            public final String invoke(boolean active) {
                return active ? "垃圾待清理" : "很干净了";
            }
        });
    }

    private final HomeCard getAntiVirusBean() {
        return new HomeCard(3, new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return Boolean.valueOf(evaluate());
            }

            public final boolean evaluate() {
                PreferenceStore store = PreferenceStore.INSTANCE;
                // The card is active when more than 6 hours have passed since the stored scan
                // time, or when no time is stored.
                return System.currentTimeMillis() - store.getLong("pre_anti_virus_time", 0L) > TimeUnit.HOURS.toMillis(6L);
            }
        }, new Function1<Boolean, String>() {
            @Override
            public String invoke(Boolean bool) {
                return invoke(bool.booleanValue());
            }

            public final String invoke(boolean active) {
                CardStatus cardStatus = ThorHomeViewModel.this.mArrayMap.get(3);
                if (cardStatus == null || cardStatus.isEnabled() != active) {
                    if (cardStatus != null) {
                        cardStatus.setText("");
                    }
                    if (cardStatus != null) {
                        cardStatus.setEnabled(active);
                    }
                }
                if (active) {
                    List<?> items = ScanManager.INSTANCE.getCache().getItems();
                    // A non-empty scan cache takes precedence, and its count is returned without
                    // being stored in mArrayMap.
                    if (!items.isEmpty()) {
                        return items.size() + "@项";
                    }
                    if (cardStatus != null && cardStatus.isEnabled() == active && !TextUtils.isEmpty(cardStatus.getText())) {
                        return cardStatus.getText();
                    }
                    // nextInt(3) yields 0 to 2, so the count is 2 to 4. It is cached, so later
                    // calls while active repeat it.
                    int nextInt = 2 + Random.Default.nextInt(3);
                    ThorHomeViewModel.this.mArrayMap.put(3, new CardStatus(active, nextInt + "@项"));
                    return nextInt + "@项";
                }
                return "手机已经";
            }
        }, new Function1<Boolean, String>() {
            @Override
            public String invoke(Boolean bool) {
                return invoke(bool.booleanValue());
            }

            public final String invoke(boolean active) {
                return active ? "安全威胁" : "很安全了";
            }
        });
    }

    private final HomeCard getNetAccelerate() {
        return new HomeCard(4, new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return Boolean.valueOf(evaluate());
            }

            public final boolean evaluate() {
                PreferenceStore store = PreferenceStore.INSTANCE;
                // Same rule as the scan card: active after 6 hours, or when the key is absent.
                return System.currentTimeMillis() - store.getLong("pre_wifi_accelerate_time", 0L) > TimeUnit.HOURS.toMillis(6L);
            }
        }, new Function1<Boolean, String>() {
            @Override
            public String invoke(Boolean bool) {
                return invoke(bool.booleanValue());
            }

            public final String invoke(boolean active) {
                return active ? "网络延迟" : "网络已是最佳";
            }
        }, new Function1<Boolean, String>() {
            @Override
            public String invoke(Boolean bool) {
                return invoke(bool.booleanValue());
            }

            public final String invoke(boolean active) {
                return active ? "立即加速" : "";
            }
        });
    }

    private final HomeCard getAsh() {
        return new HomeCard(5, new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return Boolean.valueOf(evaluate());
            }

            public final boolean evaluate() {
                // A constant true condition means this card is always eligible to move to the
                // front when no earlier card qualifies.
                return true;
            }
        }, new Function1<Boolean, String>() {
            @Override
            public String invoke(Boolean bool) {
                return invoke(bool.booleanValue());
            }

            public final String invoke(boolean active) {
                return "清灰排水";
            }
        }, new Function1<Boolean, String>() {
            @Override
            public String invoke(Boolean bool) {
                return invoke(bool.booleanValue());
            }

            public final String invoke(boolean active) {
                return "";
            }
        });
    }

    /**
     * The card order is 1, 2, 3, 4, 5, and card 4 is left out when isVerify is true.
     */
    private final ArrayList<HomeCard> initOrderList(boolean isVerify) {
        ArrayList<HomeCard> arrayList = new ArrayList<>();
        arrayList.add(getPhoneManagerBean());
        arrayList.add(getGarbageClean());
        arrayList.add(getAntiVirusBean());
        if (!isVerify) {
            arrayList.add(getNetAccelerate());
        }
        arrayList.add(getAsh());
        return arrayList;
    }

    public final void reOrder(boolean isVerify) {
        // Only the first call, while LiveData has no value, uses isVerify. Later calls keep the
        // card set chosen then.
        if (this.orderListLiveData.getValue() == null) {
            this.cacheOrderList = initOrderList(isVerify);
            MutableLiveData<ArrayList<HomeCard>> mutableLiveData = this.orderListLiveData;
            ArrayList<HomeCard> arrayList = this.cacheOrderList;
            mutableLiveData.setValue(new ArrayList<>(arrayList));
            return;
        }
        reOrderInternal();
    }

    // Moves the first card whose condition holds to the front
    private final void reOrderInternal() {
        boolean moved;
        ArrayList<HomeCard> arrayList = new ArrayList<>();
        ArrayList<HomeCard> arrayList2 = this.cacheOrderList;
        moved = false;
        for (HomeCard homeCard : arrayList2) {
            // Once moved is set, the && skips evaluating the remaining conditions. For example,
            // with cards 1 to 5 where only 3 and 5 hold, the result is 3, 1, 2, 4, 5. If only card
            // 5 holds, the result is 5, 1, 2, 3, 4.
            if (!moved && homeCard.getCondition().invoke().booleanValue()) {
                arrayList.add(0, homeCard);
                moved = true;
            } else {
                arrayList.add(homeCard);
            }
        }
        // A new list is published on every call, even when the order is unchanged.
        this.orderListLiveData.setValue(arrayList);
    }
}
