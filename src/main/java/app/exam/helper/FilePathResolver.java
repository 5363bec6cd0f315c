/*
 * Turns a Uri into a file system path, choosing a strategy by SDK level: below 11 it queries the
 * content resolver directly, from 11 to 18 it uses a CursorLoader, and from 19 up it handles
 * document Uris. Document Uris are split by provider authority: primary external storage documents
 * map straight to a path, download documents are looked up by numeric id, and media documents by
 * _id in the matching MediaStore table. Other content Uris are queried directly, file Uris return
 * their own path, and anything else gives null. Every query reads the "_data" column of the first
 * row.
 */
package app.exam.helper;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves a file system path from a content or file Uri.
 */
public class FilePathResolver {

    /**
     * Picks the lookup by SDK level; for example, SDK 16 goes to getCursorLoaderPath and SDK 24 to
     * getKitKatPath.
     */
    public static String getFilePath(Context context, Uri uri) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 11) {
            return getContentResolverPath(context, uri);
        } else {
            return sdkInt < 19 ? getCursorLoaderPath(context, uri) : getKitKatPath(context, uri);
        }
    }

    @TargetApi(19)
    public static String getKitKatPath(Context context, Uri uri) {
        String path;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // The document id has the form volume:relative path, so "primary:Download/a.jpg"
                // becomes the external storage directory plus "/Download/a.jpg"; any other volume
                // falls through to the final null.
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(parts[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                    return path;
                }
            } else if (isDownloadsDocument(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // Only a numeric document id can be looked up here; any other id gives null.
                try {
                    // The id is appended to the public downloads Uri, so id "42" gives
                    // ".../public_downloads/42", and that row's _data is read.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                // Media ids have the form type:row id; the type picks the table, and the row id
                // fills the _id selection below.
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                String type = parts[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // Any type other than image, video or audio is looked up in the general external
                // files table.
                if (contentUri == null) {
                    contentUri = MediaStore.Files.getContentUri("external");
                }

                String selection = "_id=?";
                return getDataColumn(context, contentUri, selection, new String[] {parts[1]});
            }
        } else {
            // For a Uri that is not a document, a content Uri is queried as it is and a file Uri
            // already holds its path.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }

            if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
                return path;
            }
        }

        // Reached for non-primary storage volumes, document Uris from other providers, and schemes
        // other than content or file.
        return null;
    }

    /**
     * Runs the query synchronously on the calling thread through loadInBackground; returns null
     * when there is no cursor or no first row.
     */
    public static String getCursorLoaderPath(Context context, Uri uri) {
        String[] projection = new String[] {"_data"};
        androidx.loader.content.CursorLoader loader = new androidx.loader.content.CursorLoader(context, uri, projection, null, null, null);
        Cursor cursor = loader.loadInBackground();
        String path = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(projection[0]));
            }
            cursor.close();
        }

        return path;
    }

    /**
     * Does the same single-row _data query through the ContentResolver, and closes the cursor on
     * both the found and the not-found paths.
     */
    public static String getContentResolverPath(Context context, Uri uri) {
        String[] projection = new String[] {"_data"};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String path;
        if (cursor != null && cursor.moveToFirst()) {
            path = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
        } else {
            path = null;
            if (cursor != null) {
                cursor.close();
            }
        }

        return path;
    }

    /**
     * Any exception during the query or the column lookup is printed and turned into null; the
     * finally block closes the cursor on every path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = new String[] {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * These authority checks decide which branch getKitKatPath takes for a document Uri.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
