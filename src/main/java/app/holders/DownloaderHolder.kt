/*
 * Binds one LocalFilesInfo item to a RecyclerView row. Child views are looked up once when the
 * holder is built and kept in fields. bind then fills in selection state, cover, media-type icon,
 * name and duration, and hands the status part to updateStatus. updateStatus can also be called
 * alone to refresh only the progress area, status text and info line when downloadStatus changes.
 * Because holders are reused, each branch sets the visibility of every view it depends on, and
 * bind shows the progress views again because status 1 hides them.
 */
package app.holders

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.context.setGone
import app.context.setInvisible
import app.context.setStartDrawable
import app.context.setVisible
import com.bumptech.glide.Glide
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.widget.progressbar.MaterialProgressBar
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DownloaderHolder(
  itemView: View
) : RecyclerView.ViewHolder(itemView) {

  /**
   * Root of the row; bind switches its background between the checked and unchecked colors
   * according to isSelected.
   */
  var layout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.downloading)

  // --- Selection & Media ---
  var selectIcon: ImageView = itemView.findViewById<ImageView>(R.id.select_ico)
  /**
   * Target of the Glide load in bind; for files that are not IMAGE, bind also places a colored
   * foreground over it.
   */
  var coverView: ImageFilterView = itemView.findViewById<ImageFilterView>(R.id.cover_view)
  /**
   * Shows the done or not-done video icon, and is cleared to no image for IMAGE files.
   */
  var statusIcon: ImageView = itemView.findViewById<ImageView>(R.id.status_ico)
  var durationView: TextView = itemView.findViewById<TextView>(R.id.cover_duration)
  var nameView: TextView = itemView.findViewById<TextView>(R.id.file_name)
  /**
   * Its visibility is always the opposite of selectIcon's, so exactly one of the two shows.
   */
  var unselectIcon: ImageView = itemView.findViewById<ImageView>(R.id.unselect_ico)

  // --- Progress & Info ---
  var progressGroup: View = itemView.findViewById<View>(R.id.progress_group)
  /**
   * This class sets only tints and indeterminate mode here; the progress value itself is written
   * only as 0, in status 3 and in status 0 after too many tries.
   */
  var progressBar: MaterialProgressBar = itemView.findViewById<MaterialProgressBar>(R.id.progress_bar)
  var speedView: TextView = itemView.findViewById<TextView>(R.id.speed)
  /**
   * Text is written only in status 9 here; statuses 4 and 11 make it visible without setting its
   * text.
   */
  var percentView: TextView = itemView.findViewById<TextView>(R.id.percent)
  /**
   * Holds the size, suffix and date line for status 1; other statuses make it INVISIBLE rather
   * than GONE, so it keeps its space in the layout.
   */
  var infoView: TextView = itemView.findViewById<TextView>(R.id.file_info)

  // --- Status & Action ---
  var statusText: TextView = itemView.findViewById<TextView>(R.id.file_status_text)
  var actionArea: View = itemView.findViewById<View>(R.id.item_action)
  var footerView: View = itemView.findViewById<View>(R.id.grid_txt_footer)

  // Formats a timestamp as e.g. "Jan 5, 2024"
  private fun formatDate(timestamp: Long): String {
    // SimpleDateFormat built with only a pattern uses the default locale and time zone, so month
    // names follow the device language; a new instance is made on each call.
    return SimpleDateFormat("MMM d, yyyy").format(Date(timestamp))
  }

  // Formats a timestamp as yyyy-MM-dd; the year values are read but not used
  fun formatIsoDate(timestamp: Long): String {
    val today = Calendar.getInstance()
    val input = Calendar.getInstance().apply { timeInMillis = timestamp }
    today.get(Calendar.YEAR)
    input.get(Calendar.YEAR)
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(input.time)
  }

  // Formats a value with at most two decimals, rounded down
  fun formatSize(size: Float): String {
    // The '#' digits drop trailing zeros, so 37.5 prints as "37.5" and 5.0 as "5". FLOOR cuts off
    // extra digits instead of rounding, so 99.999 gives "99.99" and not "100". The decimal
    // separator follows the default locale.
    val df = DecimalFormat("#.##")
    df.roundingMode = RoundingMode.FLOOR
    return df.format(size)
  }

  // Formats a number of seconds as mm:ss
  fun formatTime(time: Long): String {
    // Minutes are not capped at 59: 125 gives "02:05" and 3725 gives "62:05".
    val minutes = time / 60
    val seconds = time % 60
    return "%02d:%02d".format(minutes, seconds)
  }

  /**
   * Fully resets the row for the given item. Every view touched here is set on both sides of each
   * condition, so nothing carries over from the item the holder showed before.
   */
  @SuppressLint("SetTextI18n")
  fun bind(context: Context, data: LocalFilesInfo, showSelectionIcons: Boolean) {
    // --- Selection State ---
    selectIcon.isVisible = showSelectionIcons
    // The check icon follows isSelected even while hidden, so it is already correct when selection
    // icons are turned on.
    selectIcon.setImageResource(
      when (data.isSelected) {
        true -> R.mipmap.ic_checked_m
        false -> R.mipmap.ic_uncheck_m
      }
    )
    unselectIcon.isVisible = !showSelectionIcons
    layout.setBackgroundResource(
      when (data.isSelected) {
        true -> R.color.item_video_checked
        false -> R.color.item_video_unchecked
      }
    )

    // With no cover, the bundled drawable for the file type is loaded: IMAGE gets the jpg one and
    // every other type the mp4 one. With a cover, that same drawable is used as the error fallback
    // if loading fails.
    if(data.cover.isNullOrEmpty()){
      Glide.with(context)
        .load(
          when (data.fileType) {
            ImportType.IMAGE -> R.drawable.jpg
            else -> R.drawable.mp4
          }
        ).into(coverView)
    }else {
      Glide.with(context)
        .load(data.cover)
        .error(
          when (data.fileType) {
            ImportType.IMAGE -> R.drawable.jpg
            else -> R.drawable.mp4
          }
        )
        .into(coverView)
    }

    // --- Media Type Specific Logic ---
    if (data.fileType != ImportType.IMAGE) {
      // View.setForeground exists only from API 23, so on older devices the overlay is skipped.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        coverView.foreground = context.getDrawable(R.color.icon_video)
      }
      statusIcon.setImageResource(
        when (data.downloadStatus == 1) {
          true -> R.drawable.video_done
          false -> R.drawable.video_ico
        }
      )
    } else {
      // Resets the overlay to transparent so that a reused holder that last showed a video does
      // not keep the video tint over an image.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        coverView.foreground = context.getDrawable(R.color.color_transparent)
      }
      // Resource id 0 clears the image.
      statusIcon.setImageResource(0)
    }

    // --- Text Fields ---
    nameView.text = data.fileName

    // formatElapsedTime takes seconds: 125 gives "02:05" and 3725 gives "1:02:05". A duration of
    // exactly 0 hides the badge.
    if (data.duration != 0L) {
      durationView.text = DateUtils.formatElapsedTime(data.duration)
      durationView.setVisible()
    } else {
      durationView.setGone()
    }

    // Must run before updateStatus: status 1 hides both views, and a reused holder may arrive with
    // them hidden; the other statuses never show them again.
    progressGroup.setVisible()
    progressBar.setVisible()

    // --- Status Handling ---
    updateStatus(data)
  }


  /**
   * Sets the progress bar's mode and tints, the status text, and the visibility of the speed,
   * percent and info views from downloadStatus. Values with no branch, such as 7 or 13, leave all
   * of these views as they were.
   */
  @SuppressLint("SetTextI18n")
  fun updateStatus(data: LocalFilesInfo) {
    when (data.downloadStatus) {
      0 -> { // Paused
        progressBar.apply {
          isIndeterminate = false
          // Non-indeterminate states give the indeterminate drawable a transparent tint, and only
          // status 5 and 6 tint it.
          supportIndeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_transparent))
          supportProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_main))
          supportSecondaryProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
          supportProgressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
        }
        speedView.setGone()
        percentView.setGone()
        infoView.setInvisible()
        statusText.apply {
          text = context.getString(R.string.paused)
          setStartDrawable(R.drawable.pause_ico)
          setTextColor(ContextCompat.getColor(context, R.color.color_main))
          setVisible()
        }

        // From three tries on, this overwrites the paused look set just above: error-colored
        // max-try text with the retry icon, progress reset to 0 and a color_queue_100 bar. For
        // example, downloadCount 2 stays paused and 3 shows max-try.
        if (data.downloadCount >= 3) {
          statusText.apply {
            text = context.getString(R.string.max_try)
            setTextColor(ContextCompat.getColor(context, R.color.color_error))
            setStartDrawable(R.drawable.retry_ico)
            setVisible()
          }
          progressBar.apply {
            progress = 0
            isIndeterminate = false
            supportIndeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_transparent))
            supportProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_queue_100))
            supportSecondaryProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
            supportProgressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
          }
          speedView.setGone()
          percentView.setGone()
          infoView.setInvisible()
        }
      }

      // Hides the whole progress area and status text and shows only the info line.
      1 -> { // Completed
        statusText.setGone()
        speedView.setGone()
        percentView.setGone()
        progressGroup.setGone()
        progressBar.setGone()
        infoView.setVisible()
        // A leading dot is stripped: suffix ".mp4" becomes "mp4", giving convertFileSize, then " |
        // mp4 | ", then the formatted date. A suffix of "mp4" is used as it is.
        if (!data.suffix.isNullOrEmpty()) {
          infoView.text = buildString {
            append(data.convertFileSize)
            append(" | ")
            append(
              if (data.suffix.first().toString() == ".") {
                data.suffix.removeRange(0, 1)
              } else {
                data.suffix
              }
            )
            append(" | ")
            append(formatDate(data.createTimestamp))
          }
        } else {
          // With no suffix, the middle part is dropped, leaving size | date.
          infoView.text = data.convertFileSize + " | " + formatDate(data.createTimestamp)
        }
      }

      // Unlike status 3, this keeps the current progress value and shows the queue icon.
      2, 12 -> { // Queued
        statusText.apply {
          text = context.getString(R.string.in_queue)
          setTextColor(ContextCompat.getColor(context, R.color.color_queue))
          setStartDrawable(R.drawable.queue_ico)
          setVisible()
        }
        progressBar.apply {
          isIndeterminate = false
          supportIndeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_transparent))
          supportProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_queue_120))
          supportSecondaryProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
          supportProgressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
        }
        speedView.setGone()
        percentView.setGone()
        infoView.setInvisible()
      }

      // A separate in-queue text with no icon, and progress reset to 0.
      3 -> { // Queued
        statusText.apply {
          text = context.getString(R.string.in_queue_download)
          setTextColor(ContextCompat.getColor(context, R.color.color_queue))
          setStartDrawable(0)
          setVisible()
        }
        progressBar.apply {
          progress = 0
          isIndeterminate = false
          supportIndeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_transparent))
          supportProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_queue_100))
          supportSecondaryProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
          supportProgressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
        }
        speedView.setGone()
        percentView.setGone()
        infoView.setInvisible()
      }

      // Shows convertSpeed and the percent view and hides statusText; status 11 below does the
      // same.
      4 -> {
        speedView.text = data.convertSpeed
        statusText.setGone()
        speedView.setVisible()
        percentView.setVisible()
        infoView.setInvisible()
        progressBar.apply {
          isIndeterminate = false
          supportIndeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_transparent))
          supportProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_queue_100))
          supportSecondaryProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
          supportProgressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
        }
      }

      // Only this branch turns on indeterminate mode, tinted color_queue_120. Every other branch
      // that styles the bar sets isIndeterminate to false, so moving to one of them stops the
      // animation.
      5, 6 -> { // Fetching
        speedView.setGone()
        percentView.setGone()
        infoView.setInvisible()
        statusText.apply {
          text = context.getString(R.string.fetching_status)
          setTextColor(ContextCompat.getColor(context, R.color.color_queue_100))
          setStartDrawable(0)
          setVisible()
        }
        progressBar.apply {
          isIndeterminate = true
          supportIndeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_queue_120))
          supportProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_queue_100))
          supportSecondaryProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
          supportProgressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
        }
      }

      // Looks the same as status 0, but without the downloadCount check, so max-try is never shown
      // here.
      8, 10 -> { // Paused
        progressBar.apply {
          isIndeterminate = false
          supportIndeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_transparent))
          supportProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_main))
          supportSecondaryProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
          supportProgressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
        }
        speedView.setGone()
        percentView.setGone()
        infoView.setInvisible()
        statusText.apply {
          text = context.getString(R.string.paused)
          setTextColor(ContextCompat.getColor(context, R.color.color_main))
          setStartDrawable(R.drawable.pause_ico)
          setVisible()
        }
      }

      9 -> { // Converting
        speedView.setGone()
        infoView.setInvisible()
        percentView.apply {
          // conversionProgress is shown through formatSize, so 42.678 shows as "42.67%"; the bar's
          // progress value is not changed here.
          text = "${formatSize(data.conversionProgress)}%"
          setVisible()
        }
        statusText.apply {
          text = context.getString(R.string.converting)
          setTextColor(ContextCompat.getColor(context, R.color.color_queue_100))
          setStartDrawable(0)
          setVisible()
        }
        progressBar.apply {
          isIndeterminate = false
          supportIndeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_transparent))
          supportProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_queue_100))
          supportSecondaryProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
          supportProgressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
        }
      }

      11 -> {
        speedView.text = data.convertSpeed
        statusText.setGone()
        speedView.setVisible()
        percentView.setVisible()
        infoView.setInvisible()
        progressBar.apply {
          isIndeterminate = false
          supportIndeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_transparent))
          supportProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_queue_100))
          supportSecondaryProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
          supportProgressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_secondary_main))
        }
      }
    }
  }
}
