/*
 * Computes per-item offsets that space a RecyclerView grid evenly for GridLayoutManager or
 * StaggeredGridLayoutManager, optionally with outer edges and extra margin beside the first and
 * last columns. Each getItemOffsets call reads the column and column count from the layout manager
 * and stores the count in spanCount. The with* builders limit decoration to a range of adapter
 * positions and return this for chaining.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 网格列表分割线。
 */
class GridItemDecoration2 @Deprecated("") constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {
	//忽略间距
	private var mIgnoreSpacing = 0
	//忽略分片数
	private var mTrailingItems = 0
	//首尾列额外间距
	private var edgeSpacing = 0
	//每行显示数
	private var spanCount = spanCount
	//布局内间隔
	private var spacing = spacing
	//布局外间隔
	private var includeEdge = includeEdge
	
	private val tag = "MyGridItemDecoration"
	/**
	 * Offset of the first full-span staggered item seen among the first spanCount items; -1 until
	 * found, and never reset by this class.
	 */
	private var mLastItemPosition = -1
	
	@Deprecated("")
	constructor(spanCount: Int, spacing: Int) : this(spanCount, spacing, true) {}
	
	@JvmOverloads
	constructor(spacing: Int,
	            includeEdge: Boolean = true,
	            edgeSpacing: Int = 0) :this(0,spacing,includeEdge){
		this.spacing = spacing
		this.includeEdge = includeEdge
		this.edgeSpacing = edgeSpacing
		this.spanCount=0
	}
	
	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State) {
		var itemCount: Int
		val TMax = state.itemCount - 1
		var position: Int
		var layoutManagersType = 0
		var spanCount = -1
		var column = 0
		var fullSpan = false
		var spanGroupIndex = -1
		
		position = parent.getChildAdapterPosition(view)
		// Example: with 10 items and mTrailingItems 2, TMax is 9 and positions 8 and 9 get no
		// offsets.
		if (position < mIgnoreSpacing || position > TMax - mTrailingItems) {
			return
		}
		val layoutManager: RecyclerView.LayoutManager? =
			parent.layoutManager
		when (layoutManager) {
			is GridLayoutManager -> {
				layoutManagersType = 1
			}
			is StaggeredGridLayoutManager -> {
				layoutManagersType = 2
			}
		}
		when (layoutManagersType) {
			1 -> {
				val gridLayoutManager: GridLayoutManager =
					layoutManager as GridLayoutManager
				val spanSizeLookup = gridLayoutManager.spanSizeLookup
				spanCount = gridLayoutManager.spanCount
				itemCount = spanSizeLookup.getSpanSize(position)
				// Columns are counted in units of this item's span size, e.g. 4 spans with span
				// size 2 give spanCount 2, and spanIndex 2 gives column 1.
				this.spanCount = spanCount / itemCount
				column = spanSizeLookup.getSpanIndex(position, spanCount) / itemCount
				// Row index counted from the start position's row, so the first decorated row is
				// 0.
				spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount) - spanSizeLookup.getSpanGroupIndex(this.mIgnoreSpacing, spanCount)
			}
			2 -> {
				val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
				val staggeredGridLayoutManager: StaggeredGridLayoutManager =
					layoutManager as StaggeredGridLayoutManager
				column=layoutParams.spanIndex
				this.spanCount = staggeredGridLayoutManager.spanCount
				fullSpan = layoutParams.isFullSpan
			}
		}
	
		itemCount = position - mIgnoreSpacing
		if (this@GridItemDecoration2.includeEdge) {
			if (fullSpan) {
				outRect.left =0
				outRect.right = 0
			} else {
				var tempL=0
				var tempR=0
				if (column == 0) tempL = edgeSpacing
				if (column == this.spanCount - 1) tempR = edgeSpacing
				// Each column's left plus the previous column's right equals spacing, so inner
				// gaps match the outer edges; spacing 12 with 3 columns gives left/right 12/4,
				// 8/8, 4/12.
				outRect.left = spacing - this.spacing * column / this.spanCount + tempL
				outRect.right = this.spacing * (column + 1) / this.spanCount + tempR
			}
			
			//0向上
			when {
				spanGroupIndex > -1 -> {
					// Only grid items in the first decorated row get a top margin; every item gets
					// a bottom one.
					if(spanGroupIndex < 1 && itemCount < this.spanCount){
						outRect.top=this.spacing
					}
				}
				else -> {
					if(mLastItemPosition==-1&&itemCount<this.spanCount&&fullSpan){
						mLastItemPosition=itemCount
					}
					// Without a grid, the first spanCount items get top spacing, except those at
					// or after a full-span item recorded in mLastItemPosition.
					if((mLastItemPosition==-1||itemCount<mLastItemPosition)&&itemCount<this.spanCount){
						outRect.top = spacing
					}
					
				}
			}
			outRect.bottom = this.spacing
			
		} else {
			var tempL=0
			var tempR=0
			if (fullSpan) {
				
				outRect.left = 0
				outRect.right = 0
			} else {
				if (column == 0) tempL = edgeSpacing
				if (column == this.spanCount - 1) tempR = edgeSpacing
				// Outer edges get zero here; spacing 12 with 3 columns gives left/right 0/8, 4/4,
				// 8/0.
				outRect.left = this.spacing * column / this.spanCount + tempL
				outRect.right = spacing - this.spacing * (column + 1) / this.spanCount + tempR
			}
			
			//0向上
			when {
				spanGroupIndex > -1 -> {
					// Spacing goes above every row after the first, so rows are separated without
					// a top or bottom edge.
					if(spanGroupIndex >= 1){
						outRect.top = this.spacing
					}
					
				}
				else ->{
					if(mLastItemPosition==-1&&itemCount<this.spanCount&&fullSpan){
						mLastItemPosition=itemCount
					}
					// Top spacing is added past the first spanCount items, to full-span items
					// other than the first, and to every item but the first once a full-span item
					// is recorded.
					if(itemCount>=this.spanCount||fullSpan&&itemCount!=0||mLastItemPosition!=-1&&itemCount!=0){
						outRect.top = spacing
					}
				}
				
			}
		}
	}
	
	
	/**
	 * 忽略startPosition之前的ItemOffset
	 *
	 * @param startPosition 开始设置ItemOffset的位置（包含）
	 */
	fun withStartPosition(startPosition: Int): GridItemDecoration2 {
		mIgnoreSpacing = startPosition
		return this
	}
	
	/**
	 * 忽略[end + 1, TMax]这个闭区间之间的ItemOffset
	 *
	 * @param trailingItems 忽略的item数量
	 */
	fun withTrailingItems(trailingItems: Int): GridItemDecoration2 {
		mTrailingItems = trailingItems
		return this
	}
	
	/**
	 * 只设置[startPosition, TMax - trailingItems]这个闭区间之间的ItemOffset
	 *
	 * @param startPosition 开始设置ItemOffset的位置（包含）
	 * @param trailingItems 末尾忽略的item数量
	 */
	fun withOffsets(startPosition: Int, trailingItems: Int): GridItemDecoration2 {
		mIgnoreSpacing = startPosition
		mTrailingItems = trailingItems
		return this
	}
}
