package download.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.fentador.cylaro.dao.DownloaderInfo

class DownloaderDiffCallback(adapter: RecyclerView.Adapter<*>) :
	SortedListAdapterCallback<DownloaderInfo>(adapter) {
	/**
	 * Contents count as the same when the hash codes match.
	 */
	override fun areContentsTheSame(oldItem: DownloaderInfo, newItem: DownloaderInfo): Boolean {
		return oldItem.hashCode() == newItem.hashCode()
	}
	/**
	 * Items are the same item when their ids match.
	 */
	override fun areItemsTheSame(item1: DownloaderInfo, item2: DownloaderInfo): Boolean {
		return item1.id==item2.id
	}
	@SuppressLint("NewApi")
	override fun compare(item1: DownloaderInfo, item2: DownloaderInfo): Int {
		// 状态为1时按时间倒序比较，其余状态返回固定值
		return when {
			// When item1 has status 1, items are ordered newest first. If item2 also has status 1,
			// create_timestamp is compared; otherwise completion_timestamp is.
			item1.download_status==1-> {
				if (item1.download_status == 1 && item2.download_status != 1) {
					compareTimestamps(item2.completion_timestamp, item1.completion_timestamp)
				} else {
					// 按照创建时间倒序排列
					compareTimestamps(item2.create_timestamp, item1.create_timestamp)
				}
			}
			// For other statuses the result depends only on item1, and item2 is not read.
			item1.download_status == 4 -> {
				1
			}
			item1.download_status == 3 -> {
				2
			}
			item1.download_status == 0 && item1.download_count >= 3 -> {
				3
			}
			item1.download_status == 0 -> {
				4
			}
			item1.download_status == 2 -> {
				5
			}
			else -> 0
		}
	}
	/**
	 * Returns the sign of timestamp1 - timestamp2; passing the arguments swapped yields descending
	 * order.
	 */
	fun compareTimestamps(timestamp1: Long, timestamp2: Long): Int {
		return when {
			timestamp1 > timestamp2 -> 1
			timestamp1 < timestamp2 -> -1
			else -> 0
		}
	}


}
