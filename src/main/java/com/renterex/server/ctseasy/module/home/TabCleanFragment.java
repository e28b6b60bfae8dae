/*
 * Builds the home cleaning tab: a three-column grid of feature cards and a list of file
 * categories, each showing a total size. initView creates both MultiTypeAdapters, fills them in
 * initData, and then subscribes to the shared FileDataProvider's lists; handData and handDuplicate
 * add up the sizes that arrive and write the result into the matching FileTypeItem in hashMap.
 * Taps go through a fast-click filter. Features that need storage access open their page directly
 * when access is granted; otherwise a permission dialog is shown. The dialog's request code is the
 * page id, and onRequestPermissionsResult passes that code to launchPage.
 */
package com.renterex.server.ctseasy.module.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.FragmentTabCleanBinding;
import com.renterex.server.ctseasy.databinding.ItemCleanLabelBinding;
import com.renterex.server.ctseasy.databinding.ItemDeepCleanBinding;
import com.renterex.server.ctseasy.module.antivirus.AntiVirusActivity;
import com.renterex.server.ctseasy.module.clean.accelerate.AccelerateActivity;
import com.renterex.server.ctseasy.module.clean.accelerate.HighAccelerateActivity;
import com.renterex.server.ctseasy.module.clean.garbage.GarbageCleanActivity;
import com.renterex.server.ctseasy.module.clean.wechat.WxCleanActivity;
import com.renterex.server.ctseasy.module.filemanager.FileManagerActivity;
import com.renterex.server.ctseasy.module.filemanager.FileManagerDuplicateFileActivity;
import com.renterex.server.ctseasy.module.video.VideoCleanActivity;
import com.drakeet.multitype.MultiTypeAdapter;
import com.jalritec.ui.base.BaseFragment;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import adapter.BaseItemAdapter;

import com.syrelio.server.ctslink.function.filemanager.control.FileDataProvider;

import model.CleanItem;
import data.FileTypeItem;

import app.dialog.UsePermissionDialog;

import analytics.EventTracker;

import util.ClickFilter;
import util.PermissionRequester;

import model.DuplicateGroup;
import com.syrelio.server.ctslink.function.filemanager.models.Medium;

import util.FileSizeFormatter;
import permission.NotificationAccess;

/**
 * 主页清理tab
 */
public final class TabCleanFragment extends BaseFragment<BaseViewModel, FragmentTabCleanBinding> {
    public static final Companion Companion = new Companion();
    /**
     * TYPE_* values (16–21) and ID_* values (1–6) do not overlap, so one int can name either a
     * file category or a card, and launchPage can route both through a single switch.
     */
    public static final int TYPE_PIC = 16;
    public static final int TYPE_VIDEO = 17;
    public static final int TYPE_AUDIO = 18;
    public static final int TYPE_DOC = 19;
    public static final int TYPE_BIG = 20;
    public static final int TYPE_REPEAT = 21;
    public static final int ID_CLEAN = 1;
    public static final int ID_ANTI_VIRUS = 2;
    public static final int ID_CLEAN_SPEED = 3;
    public static final int ID_GARBAGE = 4;
    public static final int ID_WECHAT = 5;
    public static final int ID_VIDEO = 6;
    /**
     * Set in initView from FileDataProvider.Companion.getInstance(), so every caller of
     * getInstance works on the same provider.
     */
    private FileDataProvider fileDataProvider;
    private MultiTypeAdapter mAdapter;
    private MultiTypeAdapter mFileAdapter;
    /**
     * Keyed by the media-type strings that launchPage and the initView observers also use.
     * handData and handDuplicate depend on these entries existing before any data arrives.
     */
    private final HashMap<String, FileTypeItem> hashMap = new HashMap<>();

    // Resources of the attached context; throws if the fragment is detached
    private Resources requireResources() {
        Context context = getContext();
        return Objects.requireNonNull(context == null ? null : context.getResources());
    }

    /**
     * Must run after initView has created mAdapter and mFileAdapter, and before any provider
     * observer fires, because handData looks up the entries this method inserts.
     */
    private void initData() {
        // Array order sets the order of the cards in the three-column grid: two rows of three.
        CleanItem[] items = new CleanItem[6];
        items[0] = new CleanItem(ID_CLEAN, requireResources().getString(R.string.clean_up), R.drawable.ic_rocket_b);
        items[1] = new CleanItem(ID_ANTI_VIRUS, requireResources().getString(R.string.anti_virus), R.drawable.ic_virus_b);
        items[2] = new CleanItem(ID_CLEAN_SPEED, requireResources().getString(R.string.clean_acc), R.drawable.ic_phoneboost_b);
        items[3] = new CleanItem(ID_GARBAGE, requireResources().getString(R.string.garbage_clean), R.drawable.ic_trash_b);
        items[4] = new CleanItem(ID_WECHAT, requireResources().getString(R.string.wechat_clean), R.drawable.ic_wechat_b);
        items[5] = new CleanItem(ID_VIDEO, requireResources().getString(R.string.video_clean), R.drawable.ic_video_b);
        ArrayList<CleanItem> list = new ArrayList<>(Arrays.asList(items));
        mAdapter.setItems(list);
        mAdapter.notifyDataSetChanged();

        // Each size starts as "-" and is replaced once the provider delivers that category's list.
        hashMap.put("media_type_image", new FileTypeItem(TYPE_PIC, requireResources().getString(R.string.file_picture), "-"));
        hashMap.put("media_type_video", new FileTypeItem(TYPE_VIDEO, requireResources().getString(R.string.file_video), "-"));
        hashMap.put("media_type_audio", new FileTypeItem(TYPE_AUDIO, requireResources().getString(R.string.file_audio), "-"));
        hashMap.put("media_type_doc", new FileTypeItem(TYPE_DOC, requireResources().getString(R.string.file_doc), "-"));
        hashMap.put("media_type_bigfile", new FileTypeItem(TYPE_BIG, requireResources().getString(R.string.file_big_file), "-"));
        hashMap.put("media_type_duplicate_file", new FileTypeItem(TYPE_REPEAT, requireResources().getString(R.string.file_repeat), "-"));
        // Built from HashMap.values(), whose iteration order is not specified, so the list order
        // does not follow the order of the put calls above.
        Collection<FileTypeItem> collection = hashMap.values();
        ArrayList<FileTypeItem> fileList = new ArrayList<>(collection);
        mFileAdapter.setItems(fileList);
        mFileAdapter.notifyDataSetChanged();
    }

    /**
     * Called from TypeAdapter clicks with a TYPE_* value, and from onRequestPermissionsResult with
     * whatever request code came back. ID_CLEAN, ID_CLEAN_SPEED and any unknown code fall to
     * default and do nothing.
     */
    private void launchPage(int type) {
        switch (type) {
            case ID_ANTI_VIRUS: {
                // Each card case logs the same event as the matching card tap in LabelAdapter,
                // tagged with location "cleaner".
                EventTracker.get(App.Companion.getInstance()).logEventWithParam("event_antivirus_click", "location", "cleaner");
                Context context = Objects.requireNonNull(getContext());
                AntiVirusActivity.Companion.launch(context);
                break;
            }
            case ID_GARBAGE: {
                EventTracker.get(App.Companion.getInstance()).logEventWithParam("event_trash_clean_click", "location", "cleaner");
                Context context = Objects.requireNonNull(getContext());
                GarbageCleanActivity.Companion.start(context, "home");
                break;
            }
            case ID_WECHAT: {
                EventTracker.get(App.Companion.getInstance()).logEventWithParam("event_wechat_clean_click", "location", "cleaner");
                Context context = Objects.requireNonNull(getContext());
                WxCleanActivity.Companion.launch(context, "cleaner");
                break;
            }
            case ID_VIDEO: {
                Context context = Objects.requireNonNull(getContext());
                // Here the event is logged after the launch, unlike the other card cases, which
                // log first.
                VideoCleanActivity.Companion.launch(context, 16, "cleaner");
                EventTracker.get(App.Companion.getInstance()).logEventWithParam("event_video_clean_click", "location", "cleaner");
                break;
            }
            // The file-category cases log no event. Each opens the file manager on the same key
            // string used in hashMap.
            case TYPE_PIC: {
                Context context = Objects.requireNonNull(getContext());
                FileManagerActivity.Companion.launch(context, "media_type_image", -1, "cleaner");
                break;
            }
            case TYPE_VIDEO: {
                Context context = Objects.requireNonNull(getContext());
                FileManagerActivity.Companion.launch(context, "media_type_video", -1, "cleaner");
                break;
            }
            case TYPE_AUDIO: {
                Context context = Objects.requireNonNull(getContext());
                FileManagerActivity.Companion.launch(context, "media_type_audio", -1, "cleaner");
                break;
            }
            case TYPE_DOC: {
                Context context = Objects.requireNonNull(getContext());
                FileManagerActivity.Companion.launch(context, "media_type_doc", -1, "cleaner");
                break;
            }
            case TYPE_BIG: {
                Context context = Objects.requireNonNull(getContext());
                FileManagerActivity.Companion.launch(context, "media_type_bigfile", -1, "cleaner");
                break;
            }
            case TYPE_REPEAT: {
                Context context = Objects.requireNonNull(getContext());
                FileManagerDuplicateFileActivity.Companion.launch(context, "cleaner");
                break;
            }
            default:
                break;
        }
    }

    /**
     * requestCode is the card ID or file TYPE the user tapped; it is passed through to
     * PermissionRequester.requestStorage.
     */
    private void showSdPermissionDialog(int requestCode) {
        if (getActivity() != null) {
            FragmentActivity activity = Objects.requireNonNull(getActivity());
            UsePermissionDialog dialog = new UsePermissionDialog(activity);
            dialog.showPermission(2);
            // goSettings is read once, when the dialog is built, and fixes both the button text
            // and what the use button does. A later change in that state does not reach a dialog
            // that is already showing.
            boolean goSettings = NotificationAccess.INSTANCE.shouldGoSettings(Objects.requireNonNull(getActivity()));
            dialog.updateButtonText(goSettings);
            dialog.setDisagreeClickListener(view -> dialog.dismiss());
            // Either branch dismisses the dialog afterwards, so the dialog is never reused for a
            // second request.
            dialog.setUseClickListener(view -> {
                if (goSettings) {
                    NotificationAccess.INSTANCE.openAppSettings(Objects.requireNonNull(getActivity()));
                } else {
                    PermissionRequester.requestStorage(Objects.requireNonNull(getActivity()), requestCode);
                }
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Returns the live map, not a copy. Changes made by callers show up in what handData and
     * handDuplicate update.
     */
    public final HashMap<String, FileTypeItem> getHashMap() {
        return hashMap;
    }

    /**
     * Adds up getSize() over every Medium in the list, formats the total, and stores it on the
     * category's item. An empty list gives a total of 0, which is still formatted and shown. A
     * media_type with no entry in hashMap throws at requireNonNull.
     */
    public final void handData(String media_type, List<Medium> it) {
        FileTypeItem item = hashMap.get(media_type);
        long total = 0L;
        for (Medium file : it) {
            total += file.getSize();
        }
        Objects.requireNonNull(item);
        String size = FileSizeFormatter.format(total, true);
        Objects.requireNonNull(size);
        item.setSize(size);
        // A full notifyDataSetChanged is used because the changed item's position is not tracked,
        // given the unspecified HashMap order.
        mFileAdapter.notifyDataSetChanged();
    }

    /**
     * Same flow as handData, but each DuplicateGroup contributes its getTotalSize(). For example,
     * groups totalling 3 MB and 2 MB show the formatted value of 5 MB.
     */
    public final void handDuplicate(String media_type, List<DuplicateGroup> it) {
        FileTypeItem item = hashMap.get(media_type);
        long total = 0L;
        for (DuplicateGroup group : it) {
            total += group.getTotalSize();
        }
        Objects.requireNonNull(item);
        String size = FileSizeFormatter.format(total, true);
        Objects.requireNonNull(size);
        item.setSize(size);
        mFileAdapter.notifyDataSetChanged();
    }

    /**
     * Order matters here: adapters first, then initData to fill them and hashMap, then the
     * observers that write into those hashMap entries.
     */
    @Override
    public void initView() {
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(CleanItem.class, new LabelAdapter());
        mFileAdapter = new MultiTypeAdapter();
        mFileAdapter.register(FileTypeItem.class, new TypeAdapter());
        getBinding().cardRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        getBinding().cardRv.setAdapter(mAdapter);
        getBinding().cleanRv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().cleanRv.setAdapter(mFileAdapter);
        initData();
        // The provider is refreshed only when storage access is already granted. Otherwise
        // onRequestPermissionsResult does the refresh after a grant.
        if (NotificationAccess.INSTANCE.hasStoragePermission()) {
            FileDataProvider.Companion.getInstance().refresh();
        }
        fileDataProvider = FileDataProvider.Companion.getInstance();
        // Each category subscribes with the fragment as owner before the matching load call, so
        // the result of that load reaches handData or handDuplicate.
        fileDataProvider.getPhotos().observe(this, list -> handData("media_type_image", list));
        fileDataProvider.loadPhotoFile();
        fileDataProvider.getVideos().observe(this, list -> handData("media_type_video", list));
        fileDataProvider.loadVideoFile();
        fileDataProvider.getAudioFiles().observe(this, list -> handData("media_type_audio", list));
        fileDataProvider.loadAudioFile();
        fileDataProvider.getDocuments().observe(this, list -> handData("media_type_doc", list));
        fileDataProvider.loadDocumentFile();
        fileDataProvider.getBigFiles().observe(this, list -> handData("media_type_bigfile", list));
        fileDataProvider.loadBigDataFile();
        // Duplicates come as DuplicateGroup lists, not Medium lists, so they go to handDuplicate.
        fileDataProvider.getDuplicates().observe(this, list -> handDuplicate("media_type_duplicate_file", list));
        fileDataProvider.loadDuplicateMd5Medias();
    }

    /**
     * The request code doubles as the page to open. If storage access is still missing, nothing
     * opens and no refresh runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (NotificationAccess.INSTANCE.hasStoragePermission()) {
            launchPage(requestCode);
            // The refresh comes after the page launch, so the sizes on this tab are reloaded while
            // the new page is showing.
            FileDataProvider.Companion.getInstance().refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only the first time the fragment is shown.
        EventTracker.get(App.Companion.getInstance()).logEvent("event_cleaner_page_show");
    }

    public static final TabCleanFragment newInstance() {
        return Companion.newInstance();
    }

    public static final TabCleanFragment newInstance(Bundle bundle) {
        return Companion.newInstance(bundle);
    }

    @Override
    public int getBindLayout() {
        return R.layout.fragment_tab_clean;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Attaches the given bundle as the fragment's arguments, without reading or checking it.
         */
        public final TabCleanFragment newInstance(Bundle bundle) {
            TabCleanFragment fragment = new TabCleanFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public final TabCleanFragment newInstance() {
            return new TabCleanFragment();
        }
    }

    /**
     * An inner class rather than a static one, because click handling needs the fragment's
     * context, showSdPermissionDialog, and the ID constants.
     */
    public final class LabelAdapter extends BaseItemAdapter<CleanItem, FunViewHolder<ItemCleanLabelBinding>> {

        @Override
        public void onBindViewHolder(FunViewHolder<ItemCleanLabelBinding> holder, CleanItem item) {
            holder.getE().ivIcon.setImageResource(item.getIcon());
            holder.getE().tvTitle.setText(item.getTitle());
            holder.itemView.setOnClickListener(view -> {
                // isFastClick drops repeated taps on the same view, so a double tap cannot start a
                // page twice.
                ClickFilter clickFilter = Objects.requireNonNull(ClickFilter.Companion.getInstance());
                if (clickFilter.isFastClick(view)) {
                    return;
                }
                // Four cards are gated on storage access: anti-virus, garbage, wechat, and video.
                // ID_CLEAN and ID_CLEAN_SPEED always open directly.
                switch (item.getId()) {
                    case ID_CLEAN: {
                        EventTracker.get(App.Companion.getInstance()).logEventWithParam("event_accelerate_click", "location", "cleaner");
                        Context context = Objects.requireNonNull(getContext());
                        AccelerateActivity.Companion.start(context, 0L, null);
                        break;
                    }
                    case ID_ANTI_VIRUS:
                        if (NotificationAccess.INSTANCE.hasStoragePermission()) {
                            EventTracker.get(App.Companion.getInstance()).logEventWithParam("event_antivirus_click", "location", "cleaner");
                            Context context = Objects.requireNonNull(getContext());
                            AntiVirusActivity.Companion.launch(context);
                            // This break, inside the if, leaves the switch. That is how the
                            // granted path skips the permission dialog below it.
                            break;
                        }
                        showSdPermissionDialog(ID_ANTI_VIRUS);
                        break;
                    case ID_CLEAN_SPEED: {
                        EventTracker.get(App.Companion.getInstance()).logEventWithParam("event_power_accelerate_click", "location", "cleaner");
                        Context context = Objects.requireNonNull(getContext());
                        HighAccelerateActivity.Companion.start(context, "home");
                        break;
                    }
                    case ID_GARBAGE:
                        if (NotificationAccess.INSTANCE.hasStoragePermission()) {
                            EventTracker.get(App.Companion.getInstance()).logEventWithParam("event_trash_clean_click", "location", "cleaner");
                            Context context = Objects.requireNonNull(getContext());
                            GarbageCleanActivity.Companion.start(context, "home");
                            break;
                        }
                        showSdPermissionDialog(ID_GARBAGE);
                        break;
                    case ID_WECHAT:
                        if (NotificationAccess.INSTANCE.hasStoragePermission()) {
                            EventTracker.get(App.Companion.getInstance()).logEventWithParam("event_wechat_clean_click", "location", "cleaner");
                            Context context = Objects.requireNonNull(getContext());
                            WxCleanActivity.Companion.launch(context, "cleaner");
                            break;
                        }
                        showSdPermissionDialog(ID_WECHAT);
                        break;
                    case ID_VIDEO:
                        if (NotificationAccess.INSTANCE.hasStoragePermission()) {
                            EventTracker.get(App.Companion.getInstance()).logEventWithParam("event_video_clean_click", "location", "cleaner");
                            Context context = Objects.requireNonNull(getContext());
                            VideoCleanActivity.Companion.launch(context, 16, "cleaner");
                            break;
                        }
                        showSdPermissionDialog(ID_VIDEO);
                        break;
                    default:
                        break;
                }
            });
        }

        @Override
        public FunViewHolder<ItemCleanLabelBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // Inflates with the fragment's context rather than the supplied inflater, and does not
            // attach to parent, since the RecyclerView adds the view itself.
            ItemCleanLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.item_clean_label, parent, false);
            View root = binding.getRoot();
            return new FunViewHolder<>(root, binding);
        }
    }

    /**
     * Keeps the data binding next to the item view, so onBindViewHolder can reach the views
     * without findViewById.
     */
    public static final class FunViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final T e;

        public FunViewHolder(View itemView, T e) {
            super(itemView);
            this.e = e;
        }

        public final T getE() {
            return e;
        }
    }

    /**
     * File category rows. The row's TYPE value is used both to open the page and as the permission
     * request code.
     */
    public final class TypeAdapter extends BaseItemAdapter<FileTypeItem, TypeViewHolder<ItemDeepCleanBinding>> {

        @Override
        public void onBindViewHolder(TypeViewHolder<ItemDeepCleanBinding> holder, FileTypeItem item) {
            // Shows "-" until handData or handDuplicate has stored the formatted total for this
            // category.
            holder.getE().tvSize.setText(item.getSize());
            holder.getE().tvTitle.setText(item.getTitle());
            holder.itemView.setOnClickListener(view -> {
                ClickFilter clickFilter = Objects.requireNonNull(ClickFilter.Companion.getInstance());
                if (clickFilter.isFastClick(view)) {
                    return;
                }
                // Every file category needs storage access. Without it, the dialog is shown with
                // item.getType() as the request code, so a later grant can open this same
                // category.
                if (NotificationAccess.INSTANCE.hasStoragePermission()) {
                    launchPage(item.getType());
                } else {
                    showSdPermissionDialog(item.getType());
                }
            });
        }

        @Override
        public TypeViewHolder<ItemDeepCleanBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            ItemDeepCleanBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.item_deep_clean, parent, false);
            View root = binding.getRoot();
            return new TypeViewHolder<>(root, binding);
        }
    }

    /**
     * Has the same shape as FunViewHolder and is used only by TypeAdapter for item_deep_clean
     * rows.
     */
    public static final class TypeViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final T e;

        public TypeViewHolder(View itemView, T e) {
            super(itemView);
            this.e = e;
        }

        public final T getE() {
            return e;
        }
    }
}
