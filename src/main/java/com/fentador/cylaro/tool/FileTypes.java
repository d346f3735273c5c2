/*
 * Classifies files by extension and MIME type using integer codes grouped into numeric ranges per
 * category: audio 1–14 plus MIDI 15–17, video 100–129 plus 130, images 200–208, playlists 300–303,
 * DRM 400, documents 500–508 and archives 600–604. A static block fills two maps when the class
 * loads: extension to code plus MIME, and MIME to code. Category checks go from extension to MIME,
 * then to code, then to a range test, so the answer depends on the code a MIME string was last
 * registered with. Unknown inputs resolve to code 0, which lies in no range.
 */
package com.fentador.cylaro.tool;

import com.fentador.cylaro.data.room.bean.ImportType;

import java.util.HashMap;
import java.util.Locale;

public class FileTypes {

    // NOTE isXXX(int fileType) are must order to the XXX_START, XXX_END ranges

    //region FileTypes constants ...
    public static final int MP3_TYPE = 1;
    public static final int M4A_TYPE = 2;
    public static final int WAV_TYPE = 3;
    public static final int AMR_TYPE = 4;
    public static final int AWB_TYPE = 5;
    public static final int WMA_TYPE = 6;
    public static final int OGG_TYPE = 7;
    public static final int AAC_TYPE = 8;
    public static final int MKA_TYPE = 9;
    public static final int FLAC_TYPE = 10;
    public static final int APC_TYPE = 11;
    public static final int CD_TYPE = 12;
    public static final int APE_TYPE = 13;
    public static final int OPUS_TYPE = 14;

    /**
     * MIDI codes 15–17 follow the audio block, and isAudioType counts them as audio through the
     * separate MIDI range.
     */
    public static final int MIDI_BASE_TYPE = 15;
    public static final int SMF_TYPE = 16;
    public static final int IMELODY_TYPE = 17;
    /**
     * The RESERVED_* fields are mutable and not final, and no registration here uses them. Each
     * lies just outside its category range, e.g. 18 is past MIDI_END 17 and 131 is past 130, so
     * every range test is false for them.
     */
    public static int RESERVED_TYPE_18 = 18;

    /**
     * DRM code 400 is declared among the audio codes but only DRM_START..DRM_END covers it, so
     * isAudioType is false for it.
     */
    public static final int DRM_TYPE = 400;

    /**
     * Video codes count up from 100, one per format; DIRAC_TYPE (129) is VIDEO_END.
     */
    public static final int MPEG_TYPE = 100;
    public static final int M4V_TYPE = MPEG_TYPE + 1;
    public static final int THREE_GP_TYPE = MPEG_TYPE + 2;
    public static final int THREE_G2_TYPE = MPEG_TYPE + 3;
    public static final int WMV_TYPE = MPEG_TYPE + 4;
    public static final int ASF_TYPE = MPEG_TYPE + 5;
    public static final int MKV_TYPE = MPEG_TYPE + 6;
    public static final int TS_TYPE = MPEG_TYPE + 7;

    public static final int AVI_TYPE = MPEG_TYPE + 8;
    public static final int WEBM_TYPE = MPEG_TYPE + 9;
    public static final int FLV_TYPE = MPEG_TYPE + 10;
    public static final int F4V_TYPE = MPEG_TYPE + 11;
    public static final int MOV_TYPE = MPEG_TYPE + 12;
    public static final int RMVB_TYPE = MPEG_TYPE + 13;
    public static final int RM_TYPE = MPEG_TYPE + 14;
    public static final int DV_TYPE = MPEG_TYPE + 15;
    public static final int DIVX_TYPE = MPEG_TYPE + 16;
    public static final int VOB_TYPE = MPEG_TYPE + 17;
    public static final int DAT_TYPE = MPEG_TYPE + 18;
    public static final int SWF_TYPE = MPEG_TYPE + 19;
    public static final int SWFL_TYPE = MPEG_TYPE + 20;
    public static final int RAM_TYPE = MPEG_TYPE + 21;
    public static final int QT_TYPE = MPEG_TYPE + 22;
    public static final int FLI_TYPE = MPEG_TYPE + 23;
    public static final int FLC_TYPE = MPEG_TYPE + 24;
    public static final int MOD_TYPE = MPEG_TYPE + 25;
    public static final int DIV_TYPE = MPEG_TYPE + 26;
    public static final int LAVF_TYPE = MPEG_TYPE + 27;
    public static final int CPK_TYPE = MPEG_TYPE + 28;
    public static final int DIRAC_TYPE = MPEG_TYPE + 29;

    public static int RESERVED_VIDEO_131 = MPEG_TYPE + 31;
    /**
     * Code 130 forms a one-value extra video range. The static block gives it to the video/mp2p
     * variants of MPG and MPEG, and isVideoType checks this range as well.
     */
    public static final int VIDEO_EXTRA_RAW = MPEG_TYPE + 30;
    public static final int VIDEO_EXTRA_START = VIDEO_EXTRA_RAW;
    public static final int VIDEO_EXTRA_END = VIDEO_EXTRA_START;


    /**
     * Image codes run from 200 (JPEG) to 208 (SVG), which are IMAGE_START and IMAGE_END.
     */
    public static final int JPEG_TYPE = 200;
    public static final int GIF_TYPE = JPEG_TYPE + 1;
    public static final int PNG_TYPE = JPEG_TYPE + 2;
    public static final int BMP_TYPE = JPEG_TYPE + 3;
    public static final int WBMP_TYPE = JPEG_TYPE + 4;
    public static final int WEBP_TYPE = JPEG_TYPE + 5;
    public static final int PSD_TYPE = JPEG_TYPE + 6;

    public static final int TIFF_TYPE = JPEG_TYPE + 7;
    public static final int SVG_TYPE = JPEG_TYPE + 8;

    public static int RESERVED_IMAGE_209 = JPEG_TYPE + 9;

    /**
     * Playlist codes run from 300 to 303; getImportType has no playlist branch, so these come out
     * as OTHER there.
     */
    public static final int M3U_TYPE = 300;
    public static final int PLS_TYPE = M3U_TYPE + 1;
    public static final int WPL_TYPE = M3U_TYPE + 2;
    public static final int M3U8_TYPE = M3U_TYPE + 3;

    public static int RESERVED_PLAYLIST_304 = 304;

    public static int RESERVED_DRM_401 = 401;


    /**
     * TXT is registered with this base code 500, which is DOCUMENT_START, so plain text counts as
     * a document.
     */
    public static final int TEXT_SUBTYPE_TYPE = 500;
    public static final int PDF_TYPE = TEXT_SUBTYPE_TYPE + 1;
    public static final int DOC_TYPE = TEXT_SUBTYPE_TYPE + 2;
    public static final int XLS_TYPE = TEXT_SUBTYPE_TYPE + 3;
    public static final int PPT_TYPE = TEXT_SUBTYPE_TYPE + 4;
    public static final int XMIND_TYPE = TEXT_SUBTYPE_TYPE + 5;

    public static final int CSV_TYPE = TEXT_SUBTYPE_TYPE + 6;
    public static final int ET_TYPE = TEXT_SUBTYPE_TYPE + 7;
    public static final int DIF_TYPE = TEXT_SUBTYPE_TYPE + 8;

    public static int RESERVED_DOC_509 = 509;

    /**
     * Archive codes run from 600 to 604, and APK (604) is ARCHIVE_END, so APK files test as
     * archives.
     */
    public static final int ZIP_TYPE = 600;
    public static final int RAR_TYPE = ZIP_TYPE + 1;
    public static final int SEVENZ_TYPE = ZIP_TYPE + 2;
    public static final int TAR_TYPE = ZIP_TYPE + 3;
    public static final int APK_TYPE = ZIP_TYPE + 4;

    public static int RESERVED_ARCHIVE_605 = 605;
    //endregion FileTypes constants ...

        // 音频类 ...
    public static final int AUDIO_START = MP3_TYPE;
    /**
     * Each START/END pair is inclusive at both ends, because the is*Type methods test fileType >=
     * START && fileType <= END. A new code must go inside its category range or the range
     * constants must move with it.
     */
    public static final int AUDIO_END = OPUS_TYPE;

    public static final int VIDEO_START = MPEG_TYPE;
    public static final int VIDEO_END = DIRAC_TYPE;

    public static final int DRM_START = DRM_TYPE, DRM_END = DRM_TYPE;
    public static final int IMAGE_START = JPEG_TYPE;
    public static final int IMAGE_END = SVG_TYPE;

    public static final int MIDI_START = MIDI_BASE_TYPE;
    public static final int MIDI_END = IMELODY_TYPE;

    public static final int PLAYLIST_START = M3U_TYPE;
    public static final int PLAYLIST_END = M3U8_TYPE;

    public static final int DOCUMENT_START = TEXT_SUBTYPE_TYPE;
    public static final int DOCUMENT_END = DIF_TYPE;


    // office: doc,xls,ppt
    public static final int OFFICE_START = DOC_TYPE;
    /**
     * The office range is 502 (DOC) through 506 (CSV), so the XLS, PPT, XMIND and CSV codes fall
     * inside it, while PDF (501) and plain text (500) do not.
     */
    public static final int OFFICE_END = CSV_TYPE;


    public static final int ARCHIVE_START = ZIP_TYPE;
    public static final int ARCHIVE_END = APK_TYPE;

    /**
     * Holds the code and MIME string of one registration; EXTENSION_MAP keeps one per extension.
     */
    public static class TypeEntry {
        public final int fileType;
        public final String mimeType;

        public TypeEntry(int fileType, String mimeType) {
            this.fileType = fileType;
            this.mimeType = mimeType;
        }
    }

    /**
     * Keyed by uppercase extension. A later registerType call for the same extension replaces the
     * earlier entry, so OGG ends up with application/ogg and PSD with image/psd.
     */
    public static final HashMap<String, TypeEntry> EXTENSION_MAP = new HashMap<String, TypeEntry>();
    /**
     * Keyed by the exact, case-sensitive MIME string. A later registration of the same MIME
     * replaces its code, e.g. audio/x-mpegurl first maps to M3U_TYPE and then to M3U8_TYPE.
     */
    public static final HashMap<String, Integer> MIME_TYPE_MAP = new HashMap<String, Integer>();

    static {
        // The order of these calls matters: in both maps the last call with a given key wins, so
        // moving a line can change which MIME an extension reports or which code a MIME resolves
        // to.
        registerType("MP3", MP3_TYPE, "audio/mpeg");
        registerType("MPGA", MP3_TYPE, "audio/mpeg");

        registerType("M4A", M4A_TYPE, "audio/mp4");

        registerType("WAV", WAV_TYPE, "audio/x-wav");

        registerType("AMR", AMR_TYPE, "audio/amr");
        registerType("AWB", AWB_TYPE, "audio/amr-wb");
        registerType("WMA", WMA_TYPE, "audio/x-ms-wma");
        registerType("OGG", OGG_TYPE, "audio/ogg");
        // OGG is registered twice: EXTENSION_MAP keeps application/ogg, while MIME_TYPE_MAP has
        // both MIME strings.
        registerType("OGG", OGG_TYPE, "application/ogg");
        registerType("OGA", OGG_TYPE, "application/ogg");
        registerType("AAC", AAC_TYPE, "audio/aac");
        registerType("AAC", AAC_TYPE, "audio/aac-adts");
        registerType("MKA", MKA_TYPE, "audio/x-matroska");
        registerType("APC", APC_TYPE, "audio/*");
        registerType("FLAC", FLAC_TYPE, "audio/flac");
        registerType("CD", CD_TYPE, "audio/x-cd");
        registerType("APE", APE_TYPE, "audio/ape");
        // Re-registers audio/ogg, so getFileTypeForMime("audio/ogg") yields OPUS_TYPE (14) instead
        // of OGG_TYPE (7); both are audio codes, so audio checks give the same answer.
        registerType("OPUS", OPUS_TYPE, "audio/ogg");

        registerType("MID", MIDI_BASE_TYPE, "audio/midi");
        registerType("MIDI", MIDI_BASE_TYPE, "audio/midi");
        registerType("XMF", MIDI_BASE_TYPE, "audio/midi");
        registerType("RTTTL", MIDI_BASE_TYPE, "audio/midi");
        // SMF gets its own code, 16, and its own MIME, while most other MIDI-family extensions
        // share MIDI_BASE_TYPE and audio/midi.
        registerType("SMF", SMF_TYPE, "audio/sp-midi");
        registerType("IMY", IMELODY_TYPE, "audio/imelody");
        registerType("RTX", MIDI_BASE_TYPE, "audio/midi");
        registerType("OTA", MIDI_BASE_TYPE, "audio/midi");
        registerType("MXMF", MIDI_BASE_TYPE, "audio/midi");

        registerType("MPEG", MPEG_TYPE, "video/mpeg");
        registerType("MPG", MPEG_TYPE, "video/mpeg");
        registerType("MP4", MPEG_TYPE, "video/mp4");
        registerType("M4V", M4V_TYPE, "video/mp4");
        registerType("3GP", THREE_GP_TYPE, "video/3gpp");
        registerType("3GPP", THREE_GP_TYPE, "video/3gpp");
        registerType("3G2", THREE_G2_TYPE, "video/3gpp2");
        registerType("3GPP2", THREE_G2_TYPE, "video/3gpp2");
        registerType("MKV", MKV_TYPE, "video/x-matroska");
        registerType("WEBM", WEBM_TYPE, "video/webm");
        registerType("TS", TS_TYPE, "video/mp2ts");
        registerType("AVI", AVI_TYPE, "video/avi");
        registerType("WMV", WMV_TYPE, "video/x-ms-wmv");
        registerType("ASF", ASF_TYPE, "video/x-ms-asf");
        registerType("FLV", FLV_TYPE, "video/x-flv");
        registerType("F4V", F4V_TYPE, "video/x-f4v");
        registerType("MOV", MOV_TYPE, "video/quicktime");
        registerType("RM", RM_TYPE, "video/x-pn-realvideo");
        registerType("RM", RM_TYPE, "application/vnd.rn-realmedia");
        registerType("RMVB", RMVB_TYPE, "video/x-pn-realvideo");
        registerType("RMVB", RMVB_TYPE, "application/vnd.rn-realmedia-vbr");
        registerType("DV", DV_TYPE, "video/x-dv");
        registerType("DIVX", DIVX_TYPE, "video/divx");
        registerType("VOB", VOB_TYPE, "video/dvd");
        registerType("VOB", VOB_TYPE, "video/x-ms-vob");
        registerType("DAT", DAT_TYPE, "video/x-dat");

        registerType("SWF", SWF_TYPE, "application/x-shockwave-flash");
        registerType("SWFL", SWFL_TYPE, "application/x-shockwave-flash");

        // RAM has an audio MIME but a video-range code (121). isAudioExtension("ram") looks up
        // audio/x-pn-realaudio, gets 121 and returns false, while isVideoExtension("ram") returns
        // true.
        registerType("RAM", RAM_TYPE, "audio/x-pn-realaudio");
        registerType("QT", QT_TYPE, "video/quicktime");
        registerType("FLI", FLI_TYPE, "video/fli");
        registerType("FLC", FLC_TYPE, "video/flc");
        // MOD reuses video/mpeg, so from here on MIME_TYPE_MAP resolves video/mpeg to MOD_TYPE
        // (125) rather than MPEG_TYPE (100); both are in the video range.
        registerType("MOD", MOD_TYPE, "video/mpeg");
        registerType("DIV", DIV_TYPE, "video/divx");
        registerType("LAVF", LAVF_TYPE, "video/x-lavf");
        registerType("CPK", CPK_TYPE, "video/x-cpk");
        registerType("DIRAC", DIRAC_TYPE, "video/x-dirac");

        // These two calls replace the earlier MPG and MPEG entries in EXTENSION_MAP.
        // getMimeType("mpg") now returns video/mp2p, and getFileTypeForExtension("mpg") returns
        // 130, which isVideoType accepts through the extra range.
        registerType("MPG", VIDEO_EXTRA_END, "video/mp2p");
        registerType("MPEG", VIDEO_EXTRA_END, "video/mp2p");

        registerType("JPG", JPEG_TYPE, "image/jpeg");
        registerType("JPEG", JPEG_TYPE, "image/jpeg");
        registerType("GIF", GIF_TYPE, "image/gif");
        registerType("PNG", PNG_TYPE, "image/png");
        registerType("BMP", BMP_TYPE, "image/x-ms-bmp");
        registerType("WBMP", WBMP_TYPE, "image/vnd.wap.wbmp");
        registerType("WEBP", WEBP_TYPE, "image/webp");
        registerType("PSD", PSD_TYPE, "image/vnd.adobe.photoshop");
        registerType("PSD", PSD_TYPE, "application/photoshop");
        registerType("PSD", PSD_TYPE, "application/x-photoshop");
        registerType("PSD", PSD_TYPE, "application/psd");
        registerType("PSD", PSD_TYPE, "image/psd");
        registerType("TIFF", TIFF_TYPE, "image/tiff");
        registerType("TIFF", TIFF_TYPE, "image/x-tiff");
        registerType("SVG", SVG_TYPE, "image/svg+xml");

        // playlist
        registerType("M3U", M3U_TYPE, "audio/x-mpegurl");
        registerType("M3U", M3U_TYPE, "application/x-mpegurl");
        registerType("PLS", PLS_TYPE, "audio/x-scpls");
        registerType("WPL", WPL_TYPE, "application/vnd.ms-wpl");
        registerType("M3U8", M3U8_TYPE, "application/vnd.apple.mpegurl");
        registerType("M3U8", M3U8_TYPE, "audio/mpegurl");
        registerType("M3U8", M3U8_TYPE, "audio/x-mpegurl");

        // FL is the only registration with DRM_TYPE; its MIME matches no media range, so
        // isMediaMimeType is false for it.
        registerType("FL", DRM_TYPE, "application/x-android-drm-fl");

        // Txt文件单独划几一类 ...
        registerType("TXT", TEXT_SUBTYPE_TYPE, "text/plain");

        // pdf
        registerType("PDF", FileTypes.PDF_TYPE, "application/pdf");
        registerType("PDF", FileTypes.PDF_TYPE, "application/x-pdf");
        registerType("PDF", FileTypes.PDF_TYPE, "application/acrobat");
        registerType("PDF", FileTypes.PDF_TYPE, "applications/vnd.pdf");
        registerType("PDF", FileTypes.PDF_TYPE, "text/pdf");
        registerType("PDF", FileTypes.PDF_TYPE, "text/x-pdf");

        // word doc or docx
        registerType("DOC", FileTypes.OFFICE_START, "application/msword");
        registerType("DOC", FileTypes.OFFICE_START, "application/vnd.ms-word");
        registerType("DOT", FileTypes.OFFICE_START, "application/msword");
        registerType("DOCX", FileTypes.OFFICE_START,
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        registerType("DOTX", FileTypes.OFFICE_START,
            "application/vnd.openxmlformats-officedocument.wordprocessingml.template");
        registerType("DOCM", FileTypes.OFFICE_START,
            "application/vnd.ms-word.document.macroEnabled.12");
        registerType("DOTM", FileTypes.OFFICE_START,
            "application/vnd.ms-word.template.macroEnabled.12");

        // excel
        registerType("XLS", FileTypes.XLS_TYPE, "application/vnd.ms-excel");
        registerType("XLT", FileTypes.XLS_TYPE, "application/vnd.ms-excel");
        registerType("XLA", FileTypes.XLS_TYPE, "application/vnd.ms-excel");
        registerType("XLSX", FileTypes.XLS_TYPE,
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        registerType("XLTX", FileTypes.XLS_TYPE,
            "application/vnd.openxmlformats-officedocument.spreadsheetml.template");
        registerType("XLSM", FileTypes.XLS_TYPE,
            "application/vnd.ms-excel.sheet.macroEnabled.12");
        registerType("XLTM", FileTypes.XLS_TYPE,
            "application/vnd.ms-excel.template.macroEnabled.12");
        registerType("XLAM", FileTypes.XLS_TYPE,
            "application/vnd.ms-excel.addin.macroEnabled.12");
        registerType("XLSB", FileTypes.XLS_TYPE,
            "application/vnd.ms-excel.sheet.binary.macroEnabled.12");

        // ppt
        registerType("PPT", FileTypes.PPT_TYPE, "application/mspowerpoint");
        registerType("POT", FileTypes.PPT_TYPE, "application/mspowerpoint");
        registerType("PPS", FileTypes.PPT_TYPE, "application/mspowerpoint");
        registerType("PPA", FileTypes.PPT_TYPE, "application/mspowerpoint");
        registerType("PPTX", FileTypes.PPT_TYPE,
            "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        registerType("POTX", FileTypes.PPT_TYPE,
            "application/vnd.openxmlformats-officedocument.presentationml.template");
        registerType("PPSX", FileTypes.PPT_TYPE,
            "application/vnd.openxmlformats-officedocument.presentationml.slideshow");
        registerType("PPAM", FileTypes.PPT_TYPE,
            "application/vnd.ms-powerpoint.addin.macroEnabled.12");
        registerType("PPTM", FileTypes.PPT_TYPE,
            "application/vnd.ms-powerpoint.presentation.macroEnabled.12");
        registerType("POTM", FileTypes.PPT_TYPE,
            "application/vnd.ms-powerpoint.template.macroEnabled.12");
        registerType("PPSM", FileTypes.PPT_TYPE,
            "application/vnd.ms-powerpoint.slideshow.macroEnabled.12");

        // xmind
        registerType("XMIND", FileTypes.XMIND_TYPE, "application/x-xmind");

        // csv
        registerType("CSV", FileTypes.CSV_TYPE, "text/csv");


        // ET
        registerType("ET", FileTypes.ET_TYPE, "application/kset");

        // DIF
        registerType("DIF", FileTypes.DIF_TYPE, "application/ocelet-stream");

        // zip,rar,7z,tar
        registerType("ZIP", ZIP_TYPE, "application/zip");
        registerType("RAR", RAR_TYPE, "application/x-rar-compressed");
        registerType("7Z", SEVENZ_TYPE, "application/x-7z-compressed");
        registerType("TAR", TAR_TYPE, "application/x-tar");
        registerType("APK", APK_TYPE, "application/vnd.android.package-archive");
        // EXTENSION_MAP keeps application/apk for APK; both MIME strings map to APK_TYPE.
        registerType("APK", APK_TYPE, "application/apk");
    }

    /**
     * Every lookup uppercases its key with Locale.ROOT before reading EXTENSION_MAP, so a key
     * registered in lowercase would never be found. fullMime is stored exactly as given.
     */
    public static void registerType(String ext, int fileType, String fullMime) {
        // IMPORTANT: ext parameter must be uppercase!!!
        EXTENSION_MAP.put(ext, new TypeEntry(fileType, fullMime));
        MIME_TYPE_MAP.put(fullMime, fileType);
    }

    public static String getMimeType(String dotExt) {
        // Locale.ROOT keeps the uppercasing free of locale-specific case rules. dotExt must be
        // non-null and given without a leading dot: "mp3" matches MP3, but ".mp3" becomes ".MP3",
        // which no key matches.
        FileTypes.TypeEntry typeEntry = FileTypes.EXTENSION_MAP.get(dotExt.toUpperCase(Locale.ROOT));
        return typeEntry == null ? null : typeEntry.mimeType;
    }

    /**
     * 传入带后缀路径返回不带后缀的名字
     */
    public static String getNameWithoutExtension(String path) {
        // 先取名字
        String name = path;
        // Example: "music/song.tar.gz" yields "song.tar". A path ending in '/' fails the length
        // test, so the whole path is kept as the name.
        int slashIndex = path.lastIndexOf('/');
        if (slashIndex >= 0 && slashIndex + 1 < path.length()) {
            // A path has name
            name = path.substring(slashIndex + 1);
        }
        int extensionIndex = name.lastIndexOf('.');
        // Requiring an index above 0 returns a name that starts with a dot, such as ".nomedia",
        // unchanged.
        if (extensionIndex > 0) {
            name = name.substring(0, extensionIndex);
        }
        return name;
    }

    public static TypeEntry findEntryByPath(String path) {
        if (path != null && !path.isEmpty()) {
            // 先取扩展名
            String ext = path;
            // Takes the text after the last dot in the whole path, so "Music/Song.mp3" gives
            // "mp3", which finds the MP3 entry. With no dot the whole path is used as the key, so
            // a bare "mp3" also matches.
            int slashIndex = path.lastIndexOf('.');
            if (slashIndex >= 0) {
                ext = ext.substring(slashIndex + 1);
            }
            return EXTENSION_MAP.get(ext.toUpperCase(Locale.ROOT));
        }
        return null;
    }

    public static int getFileTypeForExtension(String ext) {
        TypeEntry typeEntry = EXTENSION_MAP.get(ext.toUpperCase(Locale.ROOT));
        // Unknown extensions give 0, which lies in no category range; ext must be non-null.
        return typeEntry == null ? 0 : typeEntry.fileType;
    }

    public static int getFileTypeForMime(String mimeTpe) {
        // The lookup is exact-case. A null MIME finds nothing because no null key is ever stored,
        // so the result is 0.
        Integer fileType = MIME_TYPE_MAP.get(mimeTpe);
        return fileType == null ? 0 : fileType;
    }

    /**
     * 根据文件类型返回对应的分类类型
     */
    public static ImportType getImportType(String mimeTpe) {
        // Checks run in a fixed order, with audio first, then video, image and document. The first
        // match wins, and a MIME's category follows its code, not its prefix: audio/x-pn-realaudio
        // resolves to 121 and returns VIDEO. Archives and every other MIME return OTHER.
        if (mimeTpe != null && !mimeTpe.isEmpty()) {
            //先判断音频
            if (isAudioMimeType(mimeTpe)) {
                return ImportType.AUDIO;
            } else if (isVideoMimeType(mimeTpe)) {
                return ImportType.VIDEO;
            } else if (isImageMimeType(mimeTpe)) {
                return ImportType.IMAGE;
            } else if (isDocumentMimeType(mimeTpe)) {
                return ImportType.DOCUMENT;
            } else if (isArchiveMimeType(mimeTpe)) {
                return ImportType.OTHER;
            } else {
                return ImportType.OTHER;
            }
        } else {
            return ImportType.OTHER;
        }
    }


    public static String getMimeTypeForPath(String path) {
        TypeEntry typeEntry = findEntryByPath(path);
        // Returns null for a null or empty path and for an extension that is not registered.
        return typeEntry == null ? (null) : typeEntry.mimeType;
    }

    /**
     * @return true if fileType is audio
     */
    public static boolean isAudioType(int fileType) {
        // Audio covers codes 1–14 and MIDI 15–17, so together every code from 1 to 17.
        return fileType >= AUDIO_START && fileType <= AUDIO_END
            || fileType >= MIDI_START && fileType <= MIDI_END;
    }

    public static boolean isAudioExtension(String fullExt) {
        if (fullExt == null || fullExt.isEmpty()) {
            return false;
        }
        // Goes from extension to MIME and then to a code, so the answer follows MIME_TYPE_MAP, not
        // the code stored in the extension's own entry.
        String mimeType = getMimeType(fullExt);
        if (mimeType == null || mimeType.isEmpty()) {
            return false;
        }
        return isAudioMimeType(getMimeType(fullExt));
    }

    public static boolean isAudioMimeType(String mimeType) {
        if (mimeType == null || mimeType.isEmpty()) {
            return false;
        }
        int fileType = getFileTypeForMime(mimeType);
        return isAudioType(fileType);
    }

    public static boolean isDocumentExtension(String dotExt) {
        if (dotExt == null || dotExt.isEmpty()) {
            return false;
        }
        String mimeType = getMimeType(dotExt);
        if (mimeType == null || mimeType.isEmpty()) {
            return false;
        }
        return isDocumentMimeType(getMimeType(dotExt));
    }

    public static boolean isDocumentMimeType(String mimeType) {
        if (mimeType == null || mimeType.isEmpty()) {
            return false;
        }
        int fileType = getFileTypeForMime(mimeType);
        return isDocumentType(fileType);
    }

    public static boolean isDocumentType(int fileType) {
        // Covers 500 to 508: plain text, PDF, office codes, XMIND, CSV, ET and DIF.
        return fileType >= DOCUMENT_START && fileType <= DOCUMENT_END;
    }

    public static boolean isDrmType(int fileType) {
        // The range holds only 400.
        return fileType >= DRM_START && fileType <= DRM_END;
    }


    /**
     * @return true if fileType is office document like docx,excel,ppt
     */
    public static boolean isOfficeType(int fileType) {
        return fileType >= OFFICE_START && fileType <= OFFICE_END;
    }

    /**
     * @return true if fileType is image
     */
    public static boolean isImageType(int fileType) {
        // Covers 200 to 208.
        return fileType >= IMAGE_START && fileType <= IMAGE_END;
    }

    public static boolean isImageExtension(String fullExt) {
        if (fullExt == null || fullExt.isEmpty()) {
            return false;
        }
        String mimeType = getMimeType(fullExt);
        if (mimeType == null || mimeType.isEmpty()) {
            return false;
        }
        return isImageMimeType(getMimeType(fullExt));
    }

    public static boolean isImageMimeType(String mimeType) {
        if (mimeType == null || mimeType.isEmpty()) {
            return false;
        }
        int fileType = getFileTypeForMime(mimeType);
        return isImageType(fileType);
    }

    /**
     * Returns true if mimeType is audio, video, image, or playlist.
     */
    public static boolean isMediaMimeType(String mimeType) {
        // There is no null guard here; a null or unknown MIME resolves to 0 and gives false.
        // Documents, archives and DRM are not counted as media.
        int fileType = getFileTypeForMime(mimeType);
        return isAudioType(fileType)
            || isVideoType(fileType)
            || isImageType(fileType)
            || isPlaylistType(fileType);
    }

    public static boolean isArchiveType(int fileType) {
        // Covers 600 to 604.
        return fileType >= ARCHIVE_START && fileType <=ARCHIVE_END;
    }

    public static boolean isArchiveExtension(String fullExt) {
        if (fullExt == null || fullExt.isEmpty()) {
            return false;
        }
        String mimeType = getMimeType(fullExt);
        if (mimeType == null || mimeType.isEmpty()) {
            return false;
        }
        return isArchiveMimeType(getMimeType(fullExt));
    }

    public static boolean isArchiveMimeType(String mimeType) {
        if (mimeType == null || mimeType.isEmpty()) {
            return false;
        }
        int fileType = getFileTypeForMime(mimeType);
        return isArchiveType(fileType);
    }

    public static boolean isPlaylistType(int fileType) {
        // Covers 300 to 303.
        return fileType >= PLAYLIST_START && fileType <= PLAYLIST_END;
    }

    /**
     * @return true if fileType is video
     */
    public static boolean isVideoType(int fileType) {
        // Accepts 100 to 129, plus exactly 130 through the extra range.
        return fileType >= VIDEO_START && fileType <= VIDEO_END
            || fileType >= VIDEO_EXTRA_START && fileType <= VIDEO_EXTRA_END;
    }

    public static boolean isVideoExtension(String fullExt) {
        if (fullExt == null || fullExt.isEmpty()) {
            return false;
        }
        String mimeType = getMimeType(fullExt);
        if (mimeType == null || mimeType.isEmpty()) {
            return false;
        }
        return isVideoMimeType(getMimeType(fullExt));
    }

    public static boolean isVideoMimeType(String mimeType) {
        if (mimeType == null || mimeType.isEmpty()) {
            return false;
        }
        int fileType = getFileTypeForMime(mimeType);
        return isVideoType(fileType);
    }
}
