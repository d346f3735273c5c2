// Stand-in for the jeffmony m3u8library (no registry serves it). It does not remux: it joins the
// stream's MPEG-TS segments, in playlist order, into the one output file. The input is either a
// local playlist (lines naming .ts files, relative to the playlist's folder or absolute) or a
// stream already joined into one file (as Aria leaves a merged m3u8 download), which is copied.
package com.jeffmony.m3u8library;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class VideoProcessor {
    /** Success; other results are failures. */
    public static final int RESULT_OK = 1;
    public static final int ERR_INPUT = -1;
    public static final int ERR_SEGMENT = -2;
    public static final int ERR_IO = -3;

    public interface OnVideoTransformProgressListener {
        void onTransformProgress(float progress);
    }

    private OnVideoTransformProgressListener progressListener;

    public void setOnVideoTransformProgressListener(OnVideoTransformProgressListener listener) {
        this.progressListener = listener;
    }

    /** Joins the segments of [inputPath] into [outputPath]; progress runs from 0 to 100. */
    public int transformVideo(String inputPath, String outputPath) {
        File input = new File(inputPath);
        if (!input.isFile()) return ERR_INPUT;
        List<File> segments = new ArrayList<>();
        try {
            if (isPlaylist(input)) {
                try (BufferedReader reader = new BufferedReader(new FileReader(input))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        if (line.isEmpty() || line.startsWith("#")) continue;
                        if (line.startsWith("file://")) line = line.substring(7);
                        File segment = new File(line).isAbsolute() ? new File(line) : new File(input.getParentFile(), line);
                        if (!segment.isFile()) return ERR_SEGMENT;
                        segments.add(segment);
                    }
                }
                if (segments.isEmpty()) return ERR_SEGMENT;
            } else {
                segments.add(input);
            }
            long total = 0;
            for (File f : segments) total += f.length();
            long done = 0;
            byte[] buffer = new byte[64 * 1024];
            try (OutputStream out = new FileOutputStream(outputPath)) {
                for (File f : segments) {
                    try (InputStream in = new FileInputStream(f)) {
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            done += n;
                        }
                    }
                    if (progressListener != null) {
                        progressListener.onTransformProgress(total == 0 ? 100f : done * 100f / total);
                    }
                }
            }
            return RESULT_OK;
        } catch (IOException e) {
            return ERR_IO;
        }
    }

    private static boolean isPlaylist(File file) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            char[] head = new char[7];
            int n = reader.read(head);
            return n == 7 && new String(head).equals("#EXTM3U");
        }
    }
}
