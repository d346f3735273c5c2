package com.fentador.cylaro.tool

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer

/**
 * Puts a video stream and a separate audio stream into one mp4, copying samples (no re-encoding).
 */
object VideoMergeTool {

    /** Muxes the video track of [videoPath] with the audio track of [audioPath] into [outputPath]. */
    fun merge(videoPath: String, audioPath: String, outputPath: String): Boolean {
        val video = MediaExtractor()
        val audio = MediaExtractor()
        var muxer: MediaMuxer? = null
        return try {
            video.setDataSource(videoPath)
            audio.setDataSource(audioPath)
            val videoTrack = findTrack(video, "video/")
            val audioTrack = findTrack(audio, "audio/")
            if (videoTrack < 0 || audioTrack < 0) return false
            muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val outVideo = muxer.addTrack(video.getTrackFormat(videoTrack))
            val outAudio = muxer.addTrack(audio.getTrackFormat(audioTrack))
            muxer.start()
            copy(video, videoTrack, muxer, outVideo)
            copy(audio, audioTrack, muxer, outAudio)
            muxer.stop()
            true
        } catch (e: Exception) {
            false
        } finally {
            runCatching { muxer?.release() }
            video.release()
            audio.release()
        }
    }

    private fun findTrack(extractor: MediaExtractor, mimePrefix: String): Int {
        for (i in 0 until extractor.trackCount) {
            if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)?.startsWith(mimePrefix) == true) return i
        }
        return -1
    }

    private fun copy(extractor: MediaExtractor, track: Int, muxer: MediaMuxer, outTrack: Int) {
        extractor.selectTrack(track)
        val buffer = ByteBuffer.allocate(1024 * 1024)
        val info = MediaCodec.BufferInfo()
        while (true) {
            info.offset = 0
            info.size = extractor.readSampleData(buffer, 0)
            if (info.size < 0) break
            info.presentationTimeUs = extractor.sampleTime
            info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
            muxer.writeSampleData(outTrack, buffer, info)
            extractor.advance()
        }
    }
}
