/*
 * Orders and diffs DownloaderInfo items for a SortedList bound to an adapter. Comparisons
 * involving a status-1 item use timestamps, newest first, and all others use statusRank; items
 * match by id and contents by hashCode.
 */
package download.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.fentador.cylaro.dao.DownloaderInfo

class DownloaderDiffCallback(adapter: RecyclerView.Adapter<*>) :
	SortedListAdapterCallback<DownloaderInfo>(adapter) {
	override fun areContentsTheSame(oldItem: DownloaderInfo, newItem: DownloaderInfo): Boolean {
		// Equal hash codes are treated as unchanged contents.
		return oldItem.hashCode() == newItem.hashCode()
	}
	override fun areItemsTheSame(item1: DownloaderInfo, item2: DownloaderInfo): Boolean {
		return item1.id==item2.id
	}
	@SuppressLint("NewApi")
	override fun compare(item1: DownloaderInfo, item2: DownloaderInfo): Int {
		// 状态为1时按时间倒序比较，其余状态按状态顺序比较
		return when {
			item1.download_status==1-> {
				if (item1.download_status == 1 && item2.download_status != 1) {
					compareTimestamps(item2.completion_timestamp, item1.completion_timestamp)
				} else {
					// 按照创建时间倒序排列
					compareTimestamps(item2.create_timestamp, item1.create_timestamp)
				}
			}
			// Against a status 1 item, completion_timestamp is compared the same way as above.
			item2.download_status == 1 -> {
				compareTimestamps(item2.completion_timestamp, item1.completion_timestamp)
			}
			// For other statuses the rank of item1 is compared with the rank of item2.
			else -> statusRank(item1) - statusRank(item2)
		}
	}
	private fun statusRank(info: DownloaderInfo): Int {
		// Lower rank sorts first: status 4, then 3, then 0 with download_count at least 3, then 0,
		// then 2; other statuses rank 0 and come before all of them. E.g. status 3 against status
		// 2 gives 2 - 5 = -3.
		return when {
			info.download_status == 4 -> 1
			info.download_status == 3 -> 2
			info.download_status == 0 && info.download_count >= 3 -> 3
			info.download_status == 0 -> 4
			info.download_status == 2 -> 5
			else -> 0
		}
	}
	fun compareTimestamps(timestamp1: Long, timestamp2: Long): Int {
		// Returns only the sign, avoiding the overflow that subtracting Longs into an Int result
		// could cause.
		return when {
			timestamp1 > timestamp2 -> 1
			timestamp1 < timestamp2 -> -1
			else -> 0
		}
	}


}
