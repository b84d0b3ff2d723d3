/*
 * Scans the device's external media store for videos and images and turns the rows into album
 * groups for the wallpaper screens. loadVideos and loadImages each query one main table and then
 * run one thumbnail query per row. Results go into two static lists that getVideoList,
 * getImageList and the grouping methods read directly. Progress goes out through LiveDataBus and
 * an optional callback after every 20 rows and once more when a scan ends. The grouping methods
 * only see what the most recent load has put in the lists, so a load should run first.
 */
package com.quavafen.wallpaper.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.quavafen.template.StringCipher;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.obraren.tool.core.bus.LiveDataBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every load method is static synchronized, so all of them share the class lock: a video scan and
 * an image scan never overlap, and a second caller blocks until the running scan returns.
 */
public class LocalMediaLoader {
    /**
     * Shared result list that loadVideos refills in place; readers get this same instance, so they
     * can see it grow or be cleared while a scan runs.
     */
    private static ArrayList<VideoInfo> videoList = new ArrayList<>();
    /**
     * Kept as a field so an open cursor can act as an "already loading" marker; it is closed at
     * the end of every scan that reaches the try block.
     */
    private static Cursor videoCursor;

    /**
     * Image results, stored as VideoInfo objects so both media kinds can go through the same
     * grouping code.
     */
    private static ArrayList<VideoInfo> imageList = new ArrayList<>();
    /**
     * Same open-cursor marker role as videoCursor, but for loadImages.
     */
    private static Cursor imageCursor;

    /**
     * Columns requested from the video table. Every column name read in the loadVideos row loop
     * must be in this array, otherwise getColumnIndex cannot find it.
     */
    private static final String[] videoProjection = new String[]{
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt("")
    };

    /**
     * Columns requested from the video thumbnail table for the per-video lookup.
     */
    private static final String[] videoThumbnailProjection = new String[]{
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt("")
    };

    /**
     * Columns requested from the image table; it must cover every name read in the loadImages row
     * loop.
     */
    private static final String[] imageProjection = new String[]{
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt("")
    };

    /**
     * Columns requested from the image thumbnail table for the per-image lookup.
     */
    private static final String[] imageThumbnailProjection = new String[]{
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt("")
    };

    /**
     * 加载内容提供者的所有视频内容
     */
    public static synchronized void loadVideos(Context context) {
        // Passing null means no callback runs; progress still goes out through LiveDataBus.
        loadVideos(context, null);
    }

    /**
     * 同步加载内容提供者的所有视频内容
     */
    public synchronized static void loadVideos(Context context, Runnable finishAction) {
        // If a cursor is still open, another scan is treated as running and the call returns at
        // once. This return comes before the try, so the finally block does not run: no final
        // post, no finishAction, and the loading flag is left unchanged.
        if (videoCursor != null && !videoCursor.isClosed()) {
            return;
        }
        // The list is cleared only after the guard passes, so a skipped call leaves the earlier
        // results in place.
        videoList.clear();
        try {
            // Queries the whole external video table with no selection; the last argument sets the
            // sort order.
            videoCursor = context.getContentResolver()
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            videoProjection,
                            null,
                            null,
                            StringCipher.decrypt(""));

            // moveToFirst is false for an empty table, so an empty store goes straight to the
            // finally block. That block still posts completion once and runs finishAction once.
            if (videoCursor != null && videoCursor.moveToFirst()) {
                do {
                    VideoInfo video = new VideoInfo();
                    int id = videoCursor.getInt(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    String data = videoCursor.getString(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    long size = videoCursor.getLong(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    String displayName = videoCursor.getString(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    String title = videoCursor.getString(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    long dateAdded = videoCursor.getLong(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    long dateModified = videoCursor.getLong(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    String mimeType = videoCursor.getString(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    long duration = videoCursor.getLong(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    String artist = videoCursor.getString(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    String album = videoCursor.getString(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    String resolution = videoCursor.getString(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    String description = videoCursor.getString(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    int isPrivate = videoCursor.getInt(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    String tags = videoCursor.getString(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    String category = videoCursor.getString(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    double latitude = videoCursor.getDouble(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    double longitude = videoCursor.getDouble(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    long datetaken = videoCursor.getLong(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    int miniThumbMagic = videoCursor.getInt(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    String bucketId = videoCursor.getString(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    String bucketDisplayName = videoCursor.getString(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    int bookmark = videoCursor.getInt(videoCursor.getColumnIndex(StringCipher.decrypt("")));
                    // Runs one extra query for each video, building the selection by appending the
                    // numeric id. With N videos the scan makes N+1 queries.
                    Cursor thumbCursor = context.getContentResolver()
                            .query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                                    videoThumbnailProjection,
                                    StringCipher.decrypt("") + id,
                                    null,
                                    null);
                    try {
                        // If several thumbnail rows match, each one overwrites the fields, so the
                        // values from the last row are kept. If none match, thumbnailData stays
                        // unset, and groupVideosByAlbum then falls back to the file path.
                        if (thumbCursor != null && thumbCursor.moveToFirst()) {
                            do {
                                String thumbnailData = thumbCursor.getString(thumbCursor.getColumnIndex(StringCipher.decrypt("")));
                                int kind = thumbCursor.getInt(thumbCursor.getColumnIndex(StringCipher.decrypt("")));
                                long width = thumbCursor.getLong(thumbCursor.getColumnIndex(StringCipher.decrypt("")));
                                long height = thumbCursor.getLong(thumbCursor.getColumnIndex(StringCipher.decrypt("")));

                                video.thumbnailData = thumbnailData;
                                video.kind = kind;
                                video.width = width;
                                video.height = height;
                            } while (thumbCursor.moveToNext());
                        }
                    } finally {
                        if (thumbCursor != null) {
                            thumbCursor.close();
                        }
                    }
                    // The main-row values are copied in after the thumbnail step, so the thumbnail
                    // query cannot overwrite them.
                    video.id = id;
                    video.data = data;
                    video.size = size;
                    video.displayName = displayName;
                    video.title = title;
                    video.dateAdded = dateAdded;
                    video.dateModified = dateModified;
                    video.mimeType = mimeType;
                    video.duration = duration;
                    video.artist = artist;
                    video.album = album;
                    video.resolution = resolution;
                    video.description = description;
                    video.isPrivate = isPrivate;
                    video.tags = tags;
                    video.category = category;
                    video.latitude = latitude;
                    video.longitude = longitude;
                    video.dateTaken = datetaken;
                    video.miniThumbMagic = miniThumbMagic;
                    video.bucketId = bucketId;
                    video.bucketDisplayName = bucketDisplayName;
                    video.bookmark = bookmark;
                    videoList.add(video);

                    // Posts partial progress every 20 rows. For example, 45 videos trigger posts
                    // at sizes 20 and 40, then one more in finally, so finishAction runs three
                    // times. Callers must accept repeated calls.
                    if ((videoList.size() > 0) && ((videoList.size() % 20) == 0)) {
                        LiveDataBus.postInt(StringCipher.decrypt(""), 1);

                        if (finishAction != null) {
                            finishAction.run();
                        }
                    }
                }
                while (videoCursor.moveToNext());
                // Closing here lets the finally block's second close act on a cursor that is
                // already closed, which is harmless.
                videoCursor.close();
            }
        } catch (Exception e) {
            // Any failure, such as a missing column or a failed query, ends the scan early. Rows
            // added so far stay in videoList, and finally still reports completion.
            e.printStackTrace();
        } finally {
            if (videoCursor != null) {
                videoCursor.close();
            }
            // The loading flag is cleared and completion is posted on success, on an empty result
            // and after an exception alike. This does not happen after the early return above.
            VideoScanState.loading = false;
            LiveDataBus.postInt(StringCipher.decrypt(""), 1);

            if (finishAction != null) {
                finishAction.run();
            }
        }

    }

    /**
     * Returns the live shared list rather than a snapshot, so its contents change on the next
     * loadVideos.
     */
    public static ArrayList<VideoInfo> getVideoList() {
        return videoList;
    }

    /**
     * 加载内容提供者的所有图片内容
     */
    public static synchronized void loadImages(Context context) {
        loadImages(context, null);
    }

    /**
     * 同步加载内容提供者的所有图片内容
     */
    public synchronized static void loadImages(Context context, Runnable finishAction) {
        // Unlike loadVideos, this clears the list before the open-cursor check, so the early
        // return below leaves getImageList empty.
        imageList.clear();
        if (imageCursor != null && !imageCursor.isClosed()) {
            return;
        }
        try {
            //图库查询条件
            String selection = StringCipher.decrypt("");
            // The three arguments fill the selection's placeholders in order, so their number must
            // match the placeholders in the selection string.
            String[] args = {StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt("")};
            String order = StringCipher.decrypt("");

            // Unlike the video query, this one filters rows with a selection and arguments before
            // sorting.
            imageCursor = context.getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            imageProjection,
                            selection,
                            args,
                            order);

            // An empty result or a null cursor skips the loop; the finally block still posts
            // completion once.
            if (imageCursor != null && imageCursor.moveToFirst()) {
                do {
                    VideoInfo image = new VideoInfo();
                    int id = imageCursor.getInt(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    String data = imageCursor.getString(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    long size = imageCursor.getLong(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    String displayName = imageCursor.getString(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    String title = imageCursor.getString(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    long dateAdded = imageCursor.getLong(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    long dateModified = imageCursor.getLong(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    String mimeType = imageCursor.getString(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    String description = imageCursor.getString(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    int isPrivate = imageCursor.getInt(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    double latitude = imageCursor.getDouble(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    double longitude = imageCursor.getDouble(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    long datetaken = imageCursor.getLong(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    int miniThumbMagic = imageCursor.getInt(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    String bucketId = imageCursor.getString(imageCursor.getColumnIndex(StringCipher.decrypt("")));
                    String bucketDisplayName = imageCursor.getString(imageCursor.getColumnIndex(StringCipher.decrypt("")));

                    //获得缩略图
                    Cursor thumbCursor = context.getContentResolver()
                            .query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                                    imageThumbnailProjection,
                                    StringCipher.decrypt("") + id,
                                    null,
                                    null);
                    // Same per-row thumbnail handling as for videos: the last matching row wins,
                    // and the cursor is closed even if a read throws.
                    try {
                        if (thumbCursor != null && thumbCursor.moveToFirst()) {
                            do {
                                String thumbnailData = thumbCursor.getString(thumbCursor.getColumnIndex(StringCipher.decrypt("")));
                                int kind = thumbCursor.getInt(thumbCursor.getColumnIndex(StringCipher.decrypt("")));
                                long width = thumbCursor.getLong(thumbCursor.getColumnIndex(StringCipher.decrypt("")));
                                long height = thumbCursor.getLong(thumbCursor.getColumnIndex(StringCipher.decrypt("")));

                                image.thumbnailData = thumbnailData;
                                image.kind = kind;
                                image.width = width;
                                image.height = height;
                            } while (thumbCursor.moveToNext());
                        }
                    } finally {
                        //关闭缩略资源
                        if (thumbCursor != null) {
                            thumbCursor.close();
                        }
                    }
                    // The main-row values are written after the thumbnail fields, for the same
                    // reason as in the video loop.
                    image.id = id;
                    image.data = data;
                    image.size = size;
                    image.displayName = displayName;
                    image.title = title;
                    image.dateAdded = dateAdded;
                    image.dateModified = dateModified;
                    image.mimeType = mimeType;
                    // album is filled from the bucket display name, because the image projection
                    // reads no album column. groupImagesByAlbum groups by that field, so images
                    // end up grouped by folder.
                    image.album = bucketDisplayName;
                    image.description = description;
                    image.isPrivate = isPrivate;
                    image.latitude = latitude;
                    image.longitude = longitude;
                    image.dateTaken = datetaken;
                    image.miniThumbMagic = miniThumbMagic;
                    image.bucketId = bucketId;
                    image.bucketDisplayName = bucketDisplayName;
                    imageList.add(image);

                    // Same batching as for videos: a post and a callback at every 20th image, plus
                    // one final post in finally.
                    if ((imageList.size() > 0) && ((imageList.size() % 20) == 0)) {
                        LiveDataBus.postInt(StringCipher.decrypt(""), 1);
                        if (finishAction != null) {
                            finishAction.run();
                        }
                    }
                }
                while (imageCursor.moveToNext());
                //关闭媒体库资源
                imageCursor.close();
            }
        } catch (Exception e) {
            // Failures are only printed; the rows gathered before the failure remain in imageList.
            e.printStackTrace();
        } finally {
            if (imageCursor != null) {
                imageCursor.close();
            }
            // Clears the image loading flag whether the scan succeeded or failed.
            ImageScanState.loading = false;

            //加载完成，发送消息
            LiveDataBus.postInt(StringCipher.decrypt(""), 1);
            if (finishAction != null) {
                finishAction.run();
            }
        }
    }

    /**
     * Returns the live list, which is also what groupImagesByAlbum reads.
     */
    public static ArrayList<VideoInfo> getImageList() {
        return imageList;
    }


    /**
     * Turns the current video list into album groups, plus one extra group that holds every video.
     * Each entry maps an album key to its records, and the entries come back sorted by group size,
     * largest first.
     */
    public static List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> groupVideosByAlbum() {
        List<VideoInfo> videoList = LocalMediaLoader.getVideoList();

        HashMap<String, ArrayList<WallPaperSourceBean.RecordsBean>> wallPaperMap = new HashMap<>();
        ArrayList<WallPaperSourceBean.RecordsBean> listAll = new ArrayList<>();
        // This catch-all list receives every record, so its size is at least that of any album
        // group. It therefore sorts first, except when another group ties with it.
        wallPaperMap.put(StringCipher.decrypt(""), listAll);
        for (int i = 0; i < videoList.size(); i++) {
            VideoInfo videoInfo = videoList.get(i);
            if (videoInfo == null) {
                continue;
            }
            WallPaperSourceBean.RecordsBean recordsBean = new WallPaperSourceBean.RecordsBean();
            // Type 1 marks video records; groupImagesByAlbum uses 2 for images.
            recordsBean.setType(1);
            recordsBean.setSourceUrl(videoInfo.data);
            // Uses the thumbnail path when the thumbnail lookup found one; otherwise it uses the
            // full file path.
            recordsBean.setSourceUrlSmall(videoInfo.thumbnailData != null ? videoInfo.thumbnailData : videoInfo.data);
            recordsBean.setTitle(videoInfo.displayName);
            recordsBean.setDuration(videoInfo.duration);
            recordsBean.setLocationType(true);
            recordsBean.setCategoryName(StringCipher.decrypt(""));

            listAll.add(recordsBean);
            // HashMap accepts null keys, so videos whose album is null are grouped together under
            // null.
            if (wallPaperMap.containsKey(videoInfo.album)) {
                wallPaperMap.get(videoInfo.album).add(recordsBean);
            } else {
                ArrayList<WallPaperSourceBean.RecordsBean> list = new ArrayList<>();
                list.add(recordsBean);
                wallPaperMap.put(videoInfo.album, list);
            }
        }

        // The map's entry set is copied into a list so it can be sorted; the map itself has no
        // order.
        List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> wallPaperList = new ArrayList<>(wallPaperMap.entrySet());
        Collections.sort(wallPaperList, new Comparator<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>() {
            @Override
            public int compare(Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> o1, Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> o2) {
                // Reversing the arguments sorts by size in descending order. For example, with
                // three videos in album A and one in B, the order is catch-all (4), A (3), B (1).
                // Groups of equal size keep the unspecified order of the HashMap.
                return Integer.compare(o2.getValue().size(), o1.getValue().size());
            }
        });
        return wallPaperList;
    }

    /**
     * Same grouping as for videos, but for the image list, where album holds the bucket name.
     */
    public static List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> groupImagesByAlbum() {
        List<VideoInfo> imageList = LocalMediaLoader.getImageList();

        HashMap<String, ArrayList<WallPaperSourceBean.RecordsBean>> wallPaperMap = new HashMap<>();
        ArrayList<WallPaperSourceBean.RecordsBean> listAll = new ArrayList<>();
        wallPaperMap.put(StringCipher.decrypt(""), listAll);
        for (int i = 0; i < imageList.size(); i++) {
            VideoInfo imageInfo = imageList.get(i);
            if (imageInfo == null) {
                continue;
            }
            WallPaperSourceBean.RecordsBean recordsBean = new WallPaperSourceBean.RecordsBean();
            // Type 2 marks image records for whoever reads RecordsBean later.
            recordsBean.setType(2);
            recordsBean.setSourceUrl(imageInfo.data);
            // Images use the full file path for both fields, whether or not a thumbnail was found
            // during loading.
            recordsBean.setSourceUrlSmall(imageInfo.data);
            recordsBean.setTitle(imageInfo.displayName);
            // No duration is set here, because images carry none.
            recordsBean.setLocationType(true);
            recordsBean.setCategoryName(StringCipher.decrypt(""));

            listAll.add(recordsBean);
            if (wallPaperMap.containsKey(imageInfo.album)) {
                wallPaperMap.get(imageInfo.album).add(recordsBean);
            } else {
                ArrayList<WallPaperSourceBean.RecordsBean> list = new ArrayList<>();
                list.add(recordsBean);
                wallPaperMap.put(imageInfo.album, list);
            }
        }

        // Sorted exactly as for videos, so the catch-all group comes first unless another group
        // ties with it.
        List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> wallPaperList = new ArrayList<>(wallPaperMap.entrySet());
        Collections.sort(wallPaperList, new Comparator<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>() {
            @Override
            public int compare(Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> o1, Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> o2) {
                return Integer.compare(o2.getValue().size(), o1.getValue().size());
            }
        });
        return wallPaperList;
    }

}
