/*
 * Keeps a local SQLite record of remote media files, each with its url, local path and a
 * downloaded flag, plus a separate table of music file paths and names. syncUserFiles gathers
 * media urls from a JSON payload and deletes folder files whose names match none of them. For each
 * file still missing, it asks getFileByUrl whether a downloaded copy is recorded, and otherwise
 * hands the url to downloadFile. downloadFile fetches asynchronously with OkHttp and records the
 * result through insertOrUpdateFile. Every data method that opens the database closes it at the
 * end of the call.
 */
package com.zalderio.live.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalderio.live.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public class SQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "FiveStarDB";
    /**
     * Version 2 added the music_files table; onUpgrade creates it for databases made at version 1.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String TABLE_FILES = "downloaded_files";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_PATH = "path";
    private static final String COLUMN_DOWNLOADED = "downloaded";
    /**
     * Shared helper built by getInstance; it stays null until a call passes a non-null context.
     */
    private static SQLiteHelper sInstance;

    public SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Adds the url only when it is non-blank and no listed url has the same last path segment once
     * the query string is dropped. For example, with "c/x.svga" already listed, "a/b/x.svga?v=2"
     * reduces to "x.svga" and is skipped. Only the vip_levels fields go through this check, so the
     * other categories in syncUserFiles can add duplicates.
     */
    private static void addUrlIfExists(ArrayList<String> urls, String url) {
        if (url != null && !url.trim().isEmpty()) {
            // Keeps the text before the first '?'. For a url with no '/', lastIndexOf gives -1, so
            // the whole string becomes the name.
            String fileName = url.split("\\?")[0];
            String lastPart = fileName.substring(fileName.lastIndexOf('/') + 1);
            
            boolean exists = false;
            for (String existing : urls) {
                String existFileName = existing.split("\\?")[0];
                String existLastPart = existFileName.substring(existFileName.lastIndexOf('/') + 1);
                if (existLastPart.equals(lastPart)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                urls.add(url);
            }
        }
    }

    /**
     * Returns as soon as the request is enqueued. The body is written to destination, and the row
     * recorded, later on OkHttp's callback thread.
     */
    private static void downloadFile(String url, File destination, SQLiteHelper db) {
        String finalUrl = url;
        if (finalUrl != null) {
            if (finalUrl.startsWith("http://admin.streamhub.example")) {
                finalUrl = finalUrl.replace("http://admin.streamhub.example", "https://admin.streamhub.example");
            } else if (finalUrl.startsWith("http://streamhub.example")) {
                finalUrl = finalUrl.replace("http://streamhub.example", "https://streamhub.example");
            }
        }
        // The https form of the url, before the session parameters are appended
        String httpsUrl = finalUrl;

        // Chooses a separator so the appended session parameters extend any existing query.
        // "…/a.png?v=1" gets "&uid=…", while "…/a.png" gets "?uid=…".
        String separator = "?";
        if (finalUrl != null && finalUrl.contains("?")) {
            separator = "&";
        }

        // Session parameters are added only when both uid and token are non-empty and the url is
        // on the app's server or https on the other host, and never a second time if the url
        // already carries "uid=".
        if (MainActivity.currentUid != null && !MainActivity.currentUid.isEmpty() &&
                MainActivity.currentToken != null && !MainActivity.currentToken.isEmpty()) {
            if (finalUrl != null && !finalUrl.contains("uid=")
                    && (finalUrl.startsWith(Servers.BaseUrl + "/")
                    || finalUrl.startsWith("https://streamhub.example/"))) {
                finalUrl += separator + "uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken;
            }
        }

        // Each download builds its own client with default settings.
        OkHttpClient client = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        // OkHttp throws here for a url that is not a valid http or https url. Since syncUserFiles
        // catches everything around its loop, such a throw ends the remaining downloads for that
        // sync.
        requestBuilder.url(finalUrl);
        Request request = requestBuilder.build();

        // The row is keyed by the caller's url, not the one carrying uid and token, so later
        // lookups by the payload url find it.
        String originalUrl = url;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful response with a body writes anything. Otherwise the
                // destination file and the table are left as they were.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // append=false truncates any older content at the destination.
                        FileOutputStream fos = new FileOutputStream(destination, false);
                        Sink fileSink = Okio.sink(fos);
                        // Closing the buffered sink also closes the file stream. The rows are
                        // recorded only after writeAll returns without throwing.
                        try (BufferedSink fileSource = Okio.buffer(fileSink)) {
                            fileSource.writeAll(response.body().source());
                            
                            db.insertOrUpdateFile(originalUrl, destination.getAbsolutePath(), 1);
                            // httpsUrl differs from the original only when the scheme was upgraded
                            // above; the second row then lets an exact lookup by the https form
                            // succeed too.
                            if (httpsUrl != null && !originalUrl.equals(httpsUrl)) {
                                db.insertOrUpdateFile(httpsUrl, destination.getAbsolutePath(), 1);
                            }
                        }
                    } catch (Exception e) {
                        // Removes the partial file so the next sync finds it absent.
                        destination.delete();
                    }
                }
                // The response is closed whether or not the body was written.
                response.close();
            }
        });
    }

    /**
     * Synchronized so concurrent first calls create one instance. The application context keeps
     * the helper from holding an Activity.
     */
    public static synchronized SQLiteHelper getInstance(Context context) {
        if (sInstance == null && context != null) {
            sInstance = new SQLiteHelper(context.getApplicationContext());
        }
        return sInstance;
    }


    /**
     * Collecting urls, deleting files and looking up rows all run on the caller's thread; only the
     * downloads are asynchronous. Any exception aborts the rest silently, for example
     * getJSONObject on an array element that is not an object. Example: with
     * {"gifts":[{"image_url":".../g1.png"}]} and a folder holding g1.png and old.png, old.png is
     * deleted, g1.png is kept, and nothing is downloaded.
     */
    public static void syncUserFiles(Context context, JSONObject data, File destinationDir) {
        try {
            // 1. Ensure destination directory exists
            if (!destinationDir.exists()) {
                destinationDir.mkdirs();
            }

            ArrayList<String> activeUrls = new ArrayList<>();

            // 2. Extract profile_photo
            String profilePhotoUrl = data.optString("profile_photo");
            // optString yields "" for a missing key, so absent fields are skipped.
            if (!profilePhotoUrl.isEmpty()) {
                activeUrls.add(profilePhotoUrl);
            }

            // 3. Extract gift image_url
            JSONArray giftArray = data.optJSONArray("gifts");
            if (giftArray != null) {
                for (int i = 0; i < giftArray.length(); i++) {
                    JSONObject gift = giftArray.getJSONObject(i);
                    String imageUrl = gift.optString("image_url");
                    if (!imageUrl.isEmpty()) {
                        activeUrls.add(imageUrl);
                    }
                }
            }

            // 4. Extract effects svga
            JSONArray effectsArray = data.optJSONArray("effects");
            if (effectsArray != null) {
                for (int i = 0; i < effectsArray.length(); i++) {
                    JSONObject effect = effectsArray.getJSONObject(i);
                    String svgaUrl = effect.optString("svga");
                    if (!svgaUrl.isEmpty()) {
                        activeUrls.add(svgaUrl);
                    }
                }
            }

            // 5. Extract banners
            JSONArray bannersArray = data.optJSONArray("banners");
            if (bannersArray != null) {
                for (int i = 0; i < bannersArray.length(); i++) {
                    JSONObject banner = bannersArray.getJSONObject(i);
                    String bannerPath = banner.optString("banner_path");
                    if (!bannerPath.isEmpty()) {
                        activeUrls.add(bannerPath);
                    }
                }
            }

            // 6. Extract levels
            JSONArray levelsArray = data.optJSONArray("levels");
            if (levelsArray != null) {
                for (int i = 0; i < levelsArray.length(); i++) {
                    JSONObject level = levelsArray.getJSONObject(i);
                    String imageUrl = level.optString("image");
                    if (!imageUrl.isEmpty()) {
                        activeUrls.add(imageUrl);
                    }
                }
            }

            // 7. Extract thumbnails
            JSONArray thumbnailsArray = data.optJSONArray("thumbnails");
            if (thumbnailsArray != null) {
                for (int i = 0; i < thumbnailsArray.length(); i++) {
                    JSONObject thumbnail = thumbnailsArray.getJSONObject(i);
                    String image1 = thumbnail.optString("image1");
                    if (!image1.isEmpty()) {
                        activeUrls.add(image1);
                    }
                }
            }

            // 8. Extract entry_effect (frame_url and effects_url)
            JSONArray entryEffectArray = data.optJSONArray("entry_effect");
            if (entryEffectArray != null) {
                for (int i = 0; i < entryEffectArray.length(); i++) {
                    JSONObject ee = entryEffectArray.getJSONObject(i);
                    String frameUrl = ee.optString("frame_url");
                    if (!frameUrl.isEmpty()) {
                        activeUrls.add(frameUrl);
                    }
                    String effectsUrl = ee.optString("effects_url");
                    if (!effectsUrl.isEmpty()) {
                        activeUrls.add(effectsUrl);
                    }
                }
            }

            // 9. Extract vip_levels
            JSONArray vipLevelsArray = data.optJSONArray("vip_levels");
            // Unlike the other categories, these six fields are deduplicated by file name through
            // addUrlIfExists.
            if (vipLevelsArray != null) {
                for (int i = 0; i < vipLevelsArray.length(); i++) {
                    JSONObject vip = vipLevelsArray.getJSONObject(i);
                    addUrlIfExists(activeUrls, vip.optString("bubble_svg"));
                    addUrlIfExists(activeUrls, vip.optString("car_svg"));
                    addUrlIfExists(activeUrls, vip.optString("entrance_svg"));
                    addUrlIfExists(activeUrls, vip.optString("frame_svg"));
                    addUrlIfExists(activeUrls, vip.optString("medal_svg"));
                    addUrlIfExists(activeUrls, vip.optString("svg"));
                }
            }

            // 10. Extract avatar dataUrl
            JSONArray avatarArray = data.optJSONArray("avatar");
            if (avatarArray != null) {
                for (int i = 0; i < avatarArray.length(); i++) {
                    JSONObject avatar = avatarArray.getJSONObject(i);
                    String dataUrl = avatar.optString("dataUrl");
                    if (!dataUrl.isEmpty()) {
                        activeUrls.add(dataUrl);
                    }
                }
            }

            // 11. Delete files from folder that are no longer in activeUrls
            File[] existingFiles = destinationDir.listFiles();
            if (existingFiles != null) {
                for (File file : existingFiles) {
                    boolean isActive = false;
                    String fileName = file.getName();
                    for (String url : activeUrls) {
                        String cleanFileName = url.substring(url.lastIndexOf("/") + 1);
                        if (fileName.equals(cleanFileName)) {
                            isActive = true;
                            break;
                        }
                    }
                    if (!isActive) {
                        file.delete();
                    }
                }
            }

            // 12. Download missing files unless SQLite already marks them as downloaded
            SQLiteHelper db = new SQLiteHelper(context);
            for (String url : activeUrls) {
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                File localFile = new File(destinationDir, fileName);

                // A file is fetched only when it is absent on disk and no matching row is marked
                // downloaded with its file still present. getFileByUrl also matches rows whose url
                // merely ends with the same file name.
                if (!localFile.exists()) {
                    FileModel existing = db.getFileByUrl(url);
                    if (existing != null && existing.downloaded != 0
                            && existing.path != null && new File(existing.path).exists()) {
                        continue;
                    }
                    downloadFile(url, localFile, db);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTableQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_FILES + "(" +
                COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                COLUMN_URL + " TEXT UNIQUE," +
                COLUMN_PATH + " TEXT," +
                COLUMN_DOWNLOADED + " INTEGER DEFAULT 0" + ")";
        db.execSQL(createTableQuery);

        String createMusicTable = "CREATE TABLE IF NOT EXISTS music_files (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "file_path TEXT UNIQUE," +
                "file_name TEXT)";
        // onCreate runs only when no database file exists, so a fresh install gets both tables and
        // skips onUpgrade. The UNIQUE url column is what the conflict replacement in
        // insertOrUpdateFile keys on.
        db.execSQL(createMusicTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Coming from version 1, only music_files is added and downloaded_files keeps its rows. IF
        // NOT EXISTS makes a repeat run harmless.
        if (oldVersion < 2) {
            String createMusicTable = "CREATE TABLE IF NOT EXISTS music_files (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "file_path TEXT UNIQUE," +
                    "file_name TEXT)";
            db.execSQL(createMusicTable);
        }
    }

    /**
     * True whenever getFileByUrl matches any row, including a match on file name alone, whatever
     * the downloaded flag.
     */
    public boolean isUrlExist(String url) {
        return getFileByUrl(url) != null;
    }

    /**
     * Synchronized because download callbacks on OkHttp threads call it concurrently. On a url
     * conflict, SQLite deletes the old row and inserts a new one, so the row's id changes.
     */
    public synchronized void insertOrUpdateFile(String url, String path, int downloaded) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_URL, url);
        values.put(COLUMN_PATH, path);
        values.put(COLUMN_DOWNLOADED, downloaded);
        // Replaces any existing row with the same url
        db.insertWithOnConflict(TABLE_FILES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    /**
     * Matches the url exactly, unlike getFileByUrl, and leaves the downloaded flag as it was.
     * Nothing changes when no row has that url.
     */
    public void updatePath(String url, String newPath) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_PATH, newPath);
        db.update(TABLE_FILES, values, COLUMN_URL + "=?", new String[]{url});
        db.close();
    }

    public synchronized FileModel getFileByUrl(String url) {
        FileModel file = null;
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        SQLiteDatabase db = this.getReadableDatabase();

        String cleanUrl = url.split("\\?")[0];
        String fileNameMatch = cleanUrl.substring(cleanUrl.lastIndexOf('/') + 1);

        String altUrl = null;
        if (cleanUrl.startsWith("https://")) {
            altUrl = cleanUrl.replaceFirst("https://", "http://");
        } else if (cleanUrl.startsWith("http://")) {
            altUrl = cleanUrl.replaceFirst("http://", "https://");
        }

        Cursor cursor = db.query(
                TABLE_FILES,
                null,
                COLUMN_URL + "=? OR " + COLUMN_URL + "=? OR " + COLUMN_URL + "=? OR " + COLUMN_URL + " LIKE ?",
                new String[]{url, cleanUrl, altUrl != null ? altUrl : cleanUrl, "%/" + fileNameMatch},
                null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            file = new FileModel(
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URL)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PATH)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_DOWNLOADED))
            );
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        db.close();
        return file;
    }

    /**
     * Returns null when no row matches. The path may come from a row matched only by file name.
     */
    public String getPathByUrl(String url) {
        FileModel model = getFileByUrl(url);
        return model != null ? model.path : null;
    }

    /**
     * Any url ending with name matches, with no '/' anchor, so "x.png" also matches "…/ax.png".
     * Unlike getFileByUrl, this method is not synchronized.
     */
    public FileModel getFileByName(String name) {
        FileModel file = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_FILES, null, COLUMN_URL + " LIKE ?", new String[]{"%" + name}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            file = new FileModel(
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URL)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PATH)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_DOWNLOADED))
            );
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        db.close();
        return file;
    }

    /**
     * Returns url to path for every row of downloaded_files, whatever the file type or downloaded
     * flag.
     */
    public HashMap<String, String> getAllSvgaFiles() {
        HashMap<String, String> validFiles = new HashMap<>();
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT url, path FROM " + TABLE_FILES;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                validFiles.put(cursor.getString(0), cursor.getString(1));
            }
            cursor.close();
        }
        db.close();
        return validFiles;
    }

    /**
     * Returns every row in cursor order, or an empty list when the table is empty.
     */
    public List<FileModel> getAllFiles() {
        List<FileModel> files = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_FILES, null, null, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                FileModel file = new FileModel(
                        cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URL)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PATH)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_DOWNLOADED))
                );
                files.add(file);
            } while (cursor.moveToNext());
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }

        db.close();
        return files;
    }

    /**
     * Removes only the row with exactly this url; the file on disk stays.
     */
    public void deleteFile(String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_FILES, COLUMN_URL + "=?", new String[]{url});
        db.close();
    }

    /**
     * Plain holder for one downloaded_files row; changing its fields does not write back to the
     * table.
     */
    public static class FileModel {
        public int id;
        public String url, path;
        public int downloaded;

        public FileModel(int id, String url, String path, int downloaded) {
            this.id = id;
            this.url = url;
            this.path = path;
            this.downloaded = downloaded;
        }
    }


    /**
     * file_path is UNIQUE, so adding a known path replaces its row and thus its name.
     */
    public void addMusicFile(String filePath, String fileName) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("file_path", filePath);
        values.put("file_name", fileName);
        db.insertWithOnConflict("music_files", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    public List<String> getMusicFiles() {
        ArrayList<String> music = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT file_path FROM music_files", null);
        if (cursor.moveToFirst()) {
            do {
                music.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return music;
    }

    /**
     * Returns "Unknown" when the path has no row.
     */
    public String getMusicName(String filePath) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT file_name FROM music_files WHERE file_path = ?", new String[]{filePath});
        String name = "Unknown";
        if (cursor.moveToFirst()) {
            name = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return name;
    }

    /**
     * Deletes only the table row, not the audio file.
     */
    public void deleteMusic(String filePath) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("music_files", "file_path=?", new String[]{filePath});
        db.close();
    }
}
