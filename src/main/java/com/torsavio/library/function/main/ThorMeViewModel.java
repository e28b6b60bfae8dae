/*
 * Keeps running totals of cleanup actions in PreferenceStore and publishes them as a list of
 * display items. The constructor creates six MeItem entries once, and they are reused. updateData
 * rewrites their values from the stored totals on each publish. Each action method adds to its
 * counter and republishes with the last verify flag. When that flag is true, the wifi item is left
 * out.
 */
package com.torsavio.library.function.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import bean.MeItem;

import util.FileSizeFormatter;
import util.PreferenceStore;

public final class ThorMeViewModel extends ViewModel {
    private ArrayList<MeItem> cacheOrderList;
    /**
     * Defaults to true, so the wifi item stays hidden until reOrder or setVerify passes false.
     */
    private boolean isVerify = true;
    /**
     * Keys 1 to 6 are filled in the constructor, and updateData dereferences them without null
     * checks.
     */
    private final HashMap<Integer, MeItem> hashMap = new HashMap<>();
    private final MutableLiveData<ArrayList<MeItem>> orderListLiveData = new MutableLiveData<>();

    public ThorMeViewModel() {
        this.hashMap.put(1, new MeItem(1, 0, "0MB", "共清理垃圾"));
        this.hashMap.put(2, new MeItem(2, 0, "0个", "清除短视频"));
        this.hashMap.put(3, new MeItem(3, 0, "0项", "共解决安全威胁"));
        this.hashMap.put(4, new MeItem(4, 0, "0小时", "共延长电池使用"));
        this.hashMap.put(5, new MeItem(5, 0, "0MB", "共清除微信缓存"));
        this.hashMap.put(6, new MeItem(6, 0, "0次", "共提升上网速度"));
    }

    public final boolean isVerify() {
        return this.isVerify;
    }

    public final void setVerify(boolean isVerify) {
        this.isVerify = isVerify;
    }

    public final HashMap<Integer, MeItem> getHashMap() {
        return this.hashMap;
    }

    public final LiveData<ArrayList<MeItem>> getLiveData() {
        return this.orderListLiveData;
    }

    public final void cleanTrash(long size) {
        PreferenceStore store = PreferenceStore.INSTANCE;
        // Counters are read with a default of 0, so the first call starts the total from zero.
        // Totals persist in the store across instances.
        store.putLong("count_clean_trash", store.getLong("count_clean_trash", 0L) + size);
        reOrder(this.isVerify);
    }

    public final void cleanShortVideo(int count) {
        PreferenceStore store = PreferenceStore.INSTANCE;
        store.putLong("count_video", store.getLong("count_video", 0L) + count);
        reOrder(this.isVerify);
    }

    public final void solveSafe(int count) {
        PreferenceStore store = PreferenceStore.INSTANCE;
        store.putLong("count_anvirus", store.getLong("count_anvirus", 0L) + count);
        reOrder(this.isVerify);
    }

    // Adds 15 to 24 minutes of extended battery time
    public final void batterySafe() {
        PreferenceStore store = PreferenceStore.INSTANCE;
        store.putLong("count_battery", store.getLong("count_battery", 0L) + (new Random().nextInt(10) + 15));
        reOrder(this.isVerify);
    }

    public final void cleanWx(int size) {
        PreferenceStore store = PreferenceStore.INSTANCE;
        store.putLong("count_clean_wx", store.getLong("count_clean_wx", 0L) + size);
        reOrder(this.isVerify);
    }

    public final void optimizeWifi() {
        PreferenceStore store = PreferenceStore.INSTANCE;
        store.putLong("count_wifi", store.getLong("count_wifi", 0L) + 1);
        reOrder(this.isVerify);
    }

    public final void reOrder(boolean isVerify) {
        this.isVerify = isVerify;
        // The first publish also stores the built list. Later calls rebuild it, so the values
        // always reflect the store.
        if (this.orderListLiveData.getValue() == null) {
            this.cacheOrderList = updateData(isVerify);
            MutableLiveData<ArrayList<MeItem>> mutableLiveData = this.orderListLiveData;
            ArrayList<MeItem> arrayList = this.cacheOrderList;
            mutableLiveData.setValue(new ArrayList<>(arrayList));
            return;
        }
        this.orderListLiveData.setValue(updateData(this.isVerify));
    }

    private final ArrayList<MeItem> updateData(boolean flag) {
        ArrayList<MeItem> arrayList = new ArrayList<>();
        MeItem meItem = this.hashMap.get(1);
        MeItem meItem2 = meItem;
        FileSizeFormatter fileSizeFormatter = FileSizeFormatter.INSTANCE;
        PreferenceStore store = PreferenceStore.INSTANCE;
        // The returned list holds the same MeItem objects each time; only their values are
        // rewritten.
        meItem2.setValue(fileSizeFormatter.format(store.getLong("count_clean_trash", 0L), false));
        arrayList.add(meItem2);
        MeItem meItem3 = this.hashMap.get(2);
        MeItem meItem4 = meItem3;
        meItem4.setValue(store.getLong("count_video", 0L) + "个");
        arrayList.add(meItem4);
        MeItem meItem5 = this.hashMap.get(3);
        MeItem meItem6 = meItem5;
        meItem6.setValue(store.getLong("count_anvirus", 0L) + "项");
        arrayList.add(meItem6);
        MeItem meItem7 = this.hashMap.get(4);
        MeItem meItem8 = meItem7;
        // Battery time is stored in minutes
        long minutes = store.getLong("count_battery", 0L);
        // Up to and including 60 minutes is shown in minutes. Above that, whole hours are shown,
        // truncated: 150 minutes gives 2小时.
        if (minutes <= 60) {
            meItem8.setValue(minutes + "分钟");
        } else {
            meItem8.setValue((minutes / 60) + "小时");
        }
        arrayList.add(meItem8);
        MeItem meItem9 = this.hashMap.get(5);
        MeItem meItem10 = meItem9;
        meItem10.setValue(fileSizeFormatter.formatSize(store.getLong("count_clean_wx", 0L), false));
        arrayList.add(meItem10);
        // The wifi item is added only when the flag is false, matching the card that the home list
        // drops in verify mode.
        if (!flag) {
            MeItem meItem11 = this.hashMap.get(6);
            MeItem meItem12 = meItem11;
            meItem12.setValue(store.getLong("count_wifi", 0L) + "次");
            arrayList.add(meItem12);
        }
        return arrayList;
    }
}
