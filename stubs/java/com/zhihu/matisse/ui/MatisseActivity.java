/*
 * Stand-in for Matisse's picker screen (com.zhihu.matisse): a grid of the device's images of the
 * chosen types, drawn by the given ImageEngine; a tap returns that image.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.util.ArrayList;

public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private final ArrayList<Uri> uris = new ArrayList<>();
    private final ArrayList<String> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadImages();
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        // One flat grid of every matching image, newest first, stands in for the albums and album
        // grids of the Matisse picker.
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return uris.size();
            }

            @Override
            public Object getItem(int position) {
                return uris.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(MatisseActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                if (SelectionCreator.imageEngine != null) {
                    if (MimeType.GIF.toString().equals(types.get(position))) {
                        SelectionCreator.imageEngine.loadGifThumbnail(MatisseActivity.this, size, null, view, uris.get(position));
                    } else {
                        SelectionCreator.imageEngine.loadThumbnail(MatisseActivity.this, size, null, view, uris.get(position));
                    }
                }
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<Uri> picked = new ArrayList<>();
                picked.add(uris.get(position));
                // A single tap returns a one-item list under EXTRA_RESULT_SELECTION and nothing
                // else. Matisse instead opens a preview on a tap and lets several images be
                // checked. It returns them from its apply button, with their file paths as a
                // second extra.
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, picked));
                finish();
            }
        });
        setContentView(grid);
    }

    private void loadImages() {
        StringBuilder selection = new StringBuilder();
        ArrayList<String> args = new ArrayList<>();
        if (SelectionCreator.mimeTypes != null) {
            for (MimeType type : SelectionCreator.mimeTypes) {
                selection.append(selection.length() == 0 ? "" : " OR ").append(MediaStore.Images.Media.MIME_TYPE).append("=?");
                args.add(type.toString());
            }
        }
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE},
                selection.length() == 0 ? null : selection.toString(), args.toArray(new String[0]),
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                types.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
    }
}
