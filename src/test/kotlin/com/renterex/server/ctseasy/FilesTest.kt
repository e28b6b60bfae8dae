package com.renterex.server.ctseasy

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieTask
import com.drakeet.multitype.MultiTypeAdapter
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.filemanager.FileManagerActivity
import com.renterex.server.ctseasy.module.filemanager.FileManagerDuplicateFileActivity
import com.renterex.server.ctseasy.module.filemanager.FileManagerDuplicatePreActivity
import com.renterex.server.ctseasy.module.filemanager.PhoneLighteningActivity
import com.renterex.server.ctseasy.module.video.VideoCleanActivity
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.filemanage.RuYiFilePreviewActivity
import com.syrelio.server.ctslink.function.filemanager.control.FileDataProvider
import com.syrelio.server.ctslink.function.filemanager.databases.CleanDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import permission.PermissionUtils
import util.FileSizeFormatter
import java.io.File
import java.time.Duration

/** Phone lightening, file lists by type with preview and delete, duplicate files, video clean. */
@RunWith(RobolectricTestRunner::class)
class FilesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = Environment.getExternalStorageDirectory()

    /** The device's MediaStore: the rows the test inserts, served per collection (images, video, audio, files). */
    class TestMediaStore : ContentProvider() {
        private val rows = ArrayList<ContentValues>()
        private val columns = arrayOf("_id", "_data", "mime_type", "_size", "date_modified", "_display_name", "title", "duration")

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        private fun inCollection(uri: Uri, row: ContentValues): Boolean {
            val mime = row.getAsString("mime_type")
            return when (uri.pathSegments.getOrNull(1)) {
                "images" -> mime.startsWith("image/")
                "video" -> mime.startsWith("video/")
                "audio" -> mime.startsWith("audio/")
                else -> true
            }
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val row = ContentValues(values).apply { put("_id", rows.size + 1L) }
            rows.add(row)
            return ContentUris.withAppendedId(uri, row.getAsLong("_id"))
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cols = projection ?: columns
            val cursor = MatrixCursor(cols)
            val list = rows.filter { inCollection(uri, it) }.let { if (sort?.contains("DESC") == true) it.reversed() else it }
            list.forEach { row -> cursor.addRow(cols.map { row.get(it) }.toTypedArray()) }
            return cursor
        }

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
            val id = uri.lastPathSegment?.toLongOrNull()
            val gone = rows.filter { if (id != null) it.getAsLong("_id") == id else it.getAsString("_data") == args?.get(0) }
            rows.removeAll(gone)
            return gone.size
        }

        fun paths() = rows.map { it.getAsString("_data") }
    }

    private lateinit var mediaStore: TestMediaStore

    @Before
    fun setUp() {
        PermissionUtils.PolicyStateEditor.acceptPolicy(app)
        LottieTask.EXECUTOR = java.util.concurrent.Executor { it.run() }
        mediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        // Storage and the index database outlive a test: let an earlier test's scans end, then
        // start from empty ones.
        Thread.sleep(500)
        storage.listFiles()?.forEach { it.deleteRecursively() }
        CleanDatabase.setInstance(null)
        // The tap filter keeps the last tap's time, taken on an earlier test's clock.
        util.ClickFilter::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(util.ClickFilter.getInstance(), Long.MIN_VALUE / 2)
    }

    private fun grantStorage() =
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Writes a file in shared storage and adds its MediaStore row, dated [ageDays] ago. */
    private fun media(path: String, bytes: ByteArray, ageDays: Int = 1): File {
        val file = File(storage, path).apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        val modified = System.currentTimeMillis() - ageDays * 86_400_000L
        file.setLastModified(modified)
        val mime = when (file.extension) {
            "jpg" -> "image/jpeg"; "mp4" -> "video/mp4"; "mp3" -> "audio/mpeg"; else -> "application/pdf"
        }
        val collection = when (mime.substringBefore('/')) {
            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        app.contentResolver.insert(collection, ContentValues().apply {
            put("_data", file.absolutePath); put("mime_type", mime); put("_size", file.length())
            put("date_modified", modified / 1000); put("_display_name", file.name); put("title", file.nameWithoutExtension)
            put("duration", 30_000L)
        })
        return file
    }

    private fun bytes(size: Int, fill: Int) = ByteArray(size) { fill.toByte() }

    /** Runs the main looper until [done] holds (the scans run on real threads); [state] tells what was seen. */
    private fun waitUntil(what: String, state: () -> Any? = { "" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what; saw ${state()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun <T : Activity> launch(cls: Class<T>, started: Intent?): T {
        assertEquals(cls.name, started!!.component!!.className)
        return Robolectric.buildActivity(cls, started).setup().get()
    }

    private fun confirmDialog() {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private val size = FileSizeFormatter::format

    @Test
    fun phoneLighteningListsEachTypeWithCountAndSizeAndOpensItsList() {
        grantStorage()
        media("DCIM/Camera/a.jpg", bytes(2048, 1))
        media("DCIM/Camera/b.jpg", bytes(2048, 1))
        media("DCIM/Camera/c.jpg", bytes(1024, 2))
        media("Movies/m.mp4", bytes(3072, 3))
        media("Music/s.mp3", bytes(4096, 4))
        media("Documents/r.pdf", bytes(1024, 5))
        media("Movies/big.mp4", bytes(10 * 1024 * 1024, 6))

        val page = Robolectric.buildActivity(PhoneLighteningActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.list_view)
        fun shown() = rows(list).associate { text(it, R.id.tv_type_name) to text(it, R.id.tv_type_size) }
        val bigVideos = 10L * 1024 * 1024 + 3072
        val expected = mapOf(
            "图片" to "3个 " + size(5120, true),
            "视频" to "2个 " + size(bigVideos, true),
            "音频" to "1个 " + size(4096, true),
            "文档" to "1个 " + size(1024, true),
            "大文件" to "1个 " + size(10L * 1024 * 1024, true),
            "重复文件" to "1个 " + size(4096, true),
        )
        waitUntil("six types", ::shown) { shown() == expected }

        rows(list).first { text(it, R.id.tv_type_name) == "音频" }.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(FileManagerActivity::class.java.name, opened.component!!.className)
        assertEquals("media_type_audio", opened.getStringExtra("media_type"))
        rows(list).first { text(it, R.id.tv_type_name) == "重复文件" }.performClick()
        assertEquals(FileManagerDuplicateFileActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The page the user starts a feature from. */
    private val host by lazy { Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get() }

    private fun openList(type: String): ActivityController<FileManagerActivity> {
        FileManagerActivity.launch(host, type, -1, "cleaner")
        val started = shadowOf(host).nextStartedActivity
        assertEquals(FileManagerActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(FileManagerActivity::class.java, started).setup()
    }

    private fun grid(page: Activity) = page.findViewById<RecyclerView>(R.id.recycler_view)

    /** The files a list shows (the pages' lists outlive a test, so waits name the files). */
    private fun shownFiles(page: Activity) =
        (grid(page).adapter as com.drakeet.multitype.MultiTypeAdapter).items.map { File((it as model.FileItem).file.path) }.toSet()

    @Test
    fun fileListSelectsAndDeletesFilesFromDiskAndList() {
        grantStorage()
        val p1 = media("DCIM/Camera/p1.jpg", bytes(1024, 1), ageDays = 1)
        val p2 = media("DCIM/Camera/p2.jpg", bytes(2048, 2), ageDays = 2)
        val p3 = media("Pictures/p3.jpg", bytes(3072, 3), ageDays = 3)

        val page = openList("media_type_image").get()
        waitUntil("three pictures", { shownFiles(page) }) { shownFiles(page) == setOf(p1, p2, p3) && rows(grid(page)).size == 3 }
        val tabs = page.findViewById<com.google.android.material.tabs.TabLayout>(R.id.ruyi_tab_layout)
        assertEquals(listOf("全部(6.0KB)", "DCIM(3.0KB)", "Pictures(3.0KB)"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.let { listOf(it[0]) + it.drop(1).sorted() })
        assertEquals("共3张图片", text(page.window.decorView, R.id.count_text))

        // A picture previews as an image, without the play button.
        rows(grid(page))[1].performClick()
        val preview = launch(RuYiFilePreviewActivity::class.java, shadowOf(page).nextStartedActivity)
        idle()
        assertEquals("2/3", text(preview.window.decorView, R.id.ruyi_tv_index))
        val shownPage = preview.findViewById<ViewPager>(R.id.ruyi_view_pager).getChildAt(0)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.imageview, R.id.iv_play, R.id.cl_other_file).map { shownPage.findViewById<View>(it).visibility })
        preview.finish()

        // Newest first: p1, p2, p3. Tick p1 and p3.
        rows(grid(page))[0].findViewById<View>(R.id.iv_media_check).performClick()
        rows(grid(page))[2].findViewById<View>(R.id.iv_media_check).performClick()
        assertEquals(size(4096, true), text(page.window.decorView, R.id.size_text))
        val delete = page.findViewById<View>(R.id.delete_button)
        assertTrue(delete.isEnabled)
        delete.performClick()
        confirmDialog()
        waitUntil("deleted", { shownFiles(page) }) { !p1.exists() && !p3.exists() && shownFiles(page) == setOf(p2) && rows(grid(page)).size == 1 }
        assertTrue(p2.exists())
        assertEquals(size(4096, true) + " 空间已经释放", ShadowToast.getTextOfLatestToast())
        assertEquals("共1张图片", text(page.window.decorView, R.id.count_text))
        assertEquals("0KB", text(page.window.decorView, R.id.size_text))
        assertFalse(delete.isEnabled)
    }

    @Test
    fun previewSwipesBetweenFilesPlaysVideoThroughTheFileProviderAndDeletes() {
        grantStorage()
        val v1 = media("Movies/v1.mp4", bytes(1024, 1), ageDays = 1)
        val v2 = media("Movies/v2.mp4", bytes(2048, 2), ageDays = 2)
        val v3 = media("Movies/v3.mp4", bytes(3072, 3), ageDays = 3)
        val listCtl = openList("media_type_video")
        val list = listCtl.get()
        waitUntil("three videos", { shownFiles(list) }) { shownFiles(list) == setOf(v1, v2, v3) && rows(grid(list)).size == 3 }

        rows(grid(list))[0].performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(0, started.getIntExtra("position", -1))
        val preview = launch(RuYiFilePreviewActivity::class.java, started)
        idle()
        val index = preview.findViewById<TextView>(R.id.ruyi_tv_index)
        assertEquals("1/3", index.text.toString())

        // The shown page plays its video through the app's FileProvider.
        val pager = preview.findViewById<ViewPager>(R.id.ruyi_view_pager)
        pager.getChildAt(0).findViewById<View>(R.id.iv_play).performClick()
        val play = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("video/*", play.type)
        assertEquals("com.syrelio.server.ctslink.file.provider", play.data!!.authority)
        assertTrue(play.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The provider serves that file: its name and size.
        app.contentResolver.query(play.data!!, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(v1.name, it.getString(it.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME)))
            assertEquals(1024L, it.getLong(it.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)))
        }

        pager.currentItem = 2
        idle()
        assertEquals("3/3", index.text.toString())
        preview.findViewById<View>(R.id.ruyi_select_layout).performClick()
        assertEquals("已选1个文件", text(preview.window.decorView, R.id.ruyi_tv_select_count))
        preview.findViewById<View>(R.id.ruyi_delete_layout).performClick()
        confirmDialog()
        waitUntil("preview closed") { preview.isFinishing }
        assertFalse(v3.exists())
        assertTrue(v1.exists())

        // Back on the list, the deleted video is gone.
        listCtl.pause().resume()
        waitUntil("list without v3", { shownFiles(list) }) { shownFiles(list) == setOf(v1, v2) && rows(grid(list)).size == 2 }
    }

    /** Phone lightening scans storage; its duplicates row opens the duplicate page. */
    private fun openDuplicates(row: String): ActivityController<FileManagerDuplicateFileActivity> {
        val types = Robolectric.buildActivity(PhoneLighteningActivity::class.java).setup().get()
        val list = types.findViewById<RecyclerView>(R.id.list_view)
        fun dupRow() = rows(list).firstOrNull { text(it, R.id.tv_type_name) == "重复文件" && text(it, R.id.tv_type_size) == row }
        waitUntil("duplicates found") { dupRow() != null }
        dupRow()!!.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(FileManagerDuplicateFileActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(FileManagerDuplicateFileActivity::class.java, started).setup()
    }

    @Test
    fun duplicatesSelectAllKeepsOneCopyPerGroupAndDeleteFreesTheShownSize() {
        grantStorage()
        val a1 = media("DCIM/a.jpg", bytes(2048, 1), ageDays = 3)
        val a2 = media("Download/a.jpg", bytes(2048, 1), ageDays = 1)
        val s1 = media("Music/s.mp3", bytes(4096, 2), ageDays = 5)
        val s2 = media("Music/s2.mp3", bytes(4096, 2), ageDays = 4)
        val s3 = media("Download/s.mp3", bytes(4096, 2), ageDays = 2)
        // Same size as the pictures, other content: no duplicate.
        val other = media("Pictures/x.jpg", bytes(2048, 9), ageDays = 1)

        val ctl = openDuplicates("2个 " + size(16384, true))
        val page = ctl.get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals("共发现2组重复文件", text(page.window.decorView, R.id.tv_file_video_count))
        assertEquals(setOf(size(4096, true) to "2", size(12288, true) to "3"),
            rows(list).map { text(it, R.id.tv_size) to text(it, R.id.tv_count) }.toSet())

        page.findViewById<View>(R.id.iv_select).performClick()
        assertEquals(size(2048 + 2 * 4096, true), text(page.window.decorView, R.id.tv_file_size))
        page.findViewById<View>(R.id.layout_bottom).performClick()
        confirmDialog()
        waitUntil("copies deleted") { page.isFinishing }
        assertEquals(size(2048 + 2 * 4096, true) + " 空间已经释放", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(true, false, true, false, false, true), listOf(a1, a2, s1, s2, s3, other).map { it.exists() })
    }

    @Test
    fun groupPageKeepsCopyOneAndDeleteSparesCopiesUntickedThere() {
        grantStorage()
        val s1 = media("Music/s.mp3", bytes(4096, 2), ageDays = 5)
        val s2 = media("Music/s2.mp3", bytes(4096, 2), ageDays = 4)
        val s3 = media("Download/s.mp3", bytes(4096, 2), ageDays = 2)
        val ctl = openDuplicates("1个 " + size(12288, true))
        val page = ctl.get()
        rows(page.findViewById(R.id.recycler_view))[0].performClick()
        val started = shadowOf(page).nextStartedActivity
        assertEquals(FileManagerDuplicatePreActivity::class.java.name, started.component!!.className)
        ctl.pause()
        val group = Robolectric.buildActivity(FileManagerDuplicatePreActivity::class.java, started).setup().get()
        idle()
        val list = group.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(4, rows(list).size)
        // Ticking the group ticks every copy but the first, which is the one to keep.
        rows(list)[0].findViewById<View>(R.id.tv_choose).performClick()
        assertEquals(size(8192, true), text(group.window.decorView, R.id.tv_file_size))
        assertEquals("推荐保留", text(rows(list)[1], R.id.tv_prompt))
        // Untick copy 3, then go back and delete from the duplicate page.
        rows(list)[3].performClick()
        assertEquals(size(4096, true), text(group.window.decorView, R.id.tv_file_size))
        group.finish()
        ctl.resume()
        assertEquals(size(4096, true), text(page.window.decorView, R.id.tv_file_size))
        // The duplicates read again (as on a return to the page) keep the ticked copy.
        val groups = page.findViewById<RecyclerView>(R.id.recycler_view).adapter as MultiTypeAdapter
        val before = groups.items
        FileDataProvider.getInstance().loadDuplicateMd5Medias()
        waitUntil("duplicates read again") { groups.items !== before }
        assertEquals(size(4096, true), text(page.window.decorView, R.id.tv_file_size))
        page.findViewById<View>(R.id.layout_bottom).performClick()
        confirmDialog()
        waitUntil("copy 2 deleted") { !s2.exists() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals(size(4096, true) + " 空间已经释放", ShadowToast.getTextOfLatestToast())
        assertTrue(s1.exists())
        assertTrue(s3.exists())
    }

    @Test
    fun groupPageDeletesItsTickedCopyAndShowsTheCopiesLeft() {
        grantStorage()
        val copies = (1..4).map { media("Music/s$it.mp3", bytes(4096, 2), ageDays = 10 - it) }
        val ctl = openDuplicates("1个 " + size(16384, true))
        rows(ctl.get().findViewById(R.id.recycler_view))[0].performClick()
        val group = launch(FileManagerDuplicatePreActivity::class.java, shadowOf(ctl.get()).nextStartedActivity)
        idle()
        val list = group.findViewById<RecyclerView>(R.id.recycler_view)
        rows(list)[2].performClick()
        assertEquals(size(4096, true), text(group.window.decorView, R.id.tv_file_size))
        group.findViewById<View>(R.id.layout_bottom).performClick()
        confirmDialog()
        // The page drops the row at once and refreshes the size once the group is read again.
        waitUntil("copy 2 gone", { rows(list).size to text(group.window.decorView, R.id.tv_file_size) }) {
            !copies[1].exists() && rows(list).size == 4 && text(group.window.decorView, R.id.tv_file_size) == "0KB" &&
                ShadowToast.getTextOfLatestToast() != null
        }
        assertEquals(size(4096, true) + " 空间已经释放", ShadowToast.getTextOfLatestToast())
        // The three copies left, none ticked.
        assertEquals("0KB", text(group.window.decorView, R.id.tv_file_size))
        assertFalse(group.findViewById<View>(R.id.layout_bottom).isEnabled)
        assertEquals(listOf(true, false, true, true), copies.map { it.exists() })
    }

    @Test
    fun videoCleanScansDeletesTheTickedVideosAndShowsTheResult() {
        grantStorage()
        val v1 = media("Movies/v1.mp4", bytes(1024, 1), ageDays = 1)
        val v2 = media("Movies/v2.mp4", bytes(2048, 2), ageDays = 2)
        val v3 = media("DCIM/v3.mp4", bytes(3072, 3), ageDays = 3)
        VideoCleanActivity.launch(host, 16, "cleaner")
        val page = launch(VideoCleanActivity::class.java, shadowOf(host).nextStartedActivity)
        val grid = page.findViewById<RecyclerView>(R.id.video_group_rv)
        waitUntil("three videos") { rows(grid).size == 3 }
        assertEquals(android.text.format.Formatter.formatFileSize(app, 6144), text(page.window.decorView, R.id.total_size_tv))

        // All start ticked; select-all clears them, then tick v1 and v3 (newest first).
        val clean = page.findViewById<View>(R.id.result_container)
        assertTrue(clean.isSelected)
        page.findViewById<View>(R.id.select_all_tv).performClick()
        assertFalse(clean.isSelected)
        rows(grid)[0].performClick()
        rows(grid)[2].performClick()
        assertTrue(clean.isSelected)
        clean.performClick()
        waitUntil("result page") { page.isFinishing }
        assertEquals(listOf(false, true, false), listOf(v1, v2, v3).map { it.exists() })
        assertEquals(listOf(v2.absolutePath), mediaStore.paths().filter { it.endsWith(".mp4") })
        val result = shadowOf(page).nextStartedActivity
        assertTrue(NewRecommandActivity::class.java.isAssignableFrom(Class.forName(result.component!!.className)))
        assertEquals("已清理视频2个", result.getStringExtra("describe"))
    }

    @Test
    fun withoutStorageTheListsAskForItAndFillOnceGranted() {
        val pic = media("DCIM/p.jpg", bytes(1024, 1))
        // The file list asks as it opens; once granted it scans and shows the picture.
        val list = openList("media_type_image").get()
        val asked = shadowOf(list).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in asked.requestedPermissions)
        grantStorage()
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        waitUntil("picture listed", { shownFiles(list) }) { shownFiles(list) == setOf(pic) }

        // Phone lightening and video clean ask before they open.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        for ((page, open) in listOf(PhoneLighteningActivity::class.java to { h: Activity -> PhoneLighteningActivity.launch(h) },
                VideoCleanActivity::class.java to { h: Activity -> VideoCleanActivity.launch(h, 16, "cleaner") })) {
            val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            open(host)
            idle()
            // Only the system's permission screen is started.
            val shown = generateSequence { shadowOf(host).nextStartedActivity }.map { it.action }.toSet()
            assertEquals(setOf(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS), shown)
            val request = shadowOf(host).lastRequestedPermission
            assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in request.requestedPermissions)
            grantStorage()
            host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            idle()
            assertEquals(page.name, shadowOf(host).nextStartedActivity.component!!.className)
            shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
