/*
 * Locates four edge points of a dark region around the centre of a BitMatrix. detect starts at the
 * image centre and calls traceLine five times, each pass moving a scan line outward step by step.
 * On every line, scanRange finds the black span around the line's middle, bridging white gaps up
 * to a limit. When a line has no span, the previous line's end becomes the edge. Each found edge
 * narrows the bounds for later passes, in the order top, left, right, bottom, then top again.
 */
package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/**
 * 二维码边缘检测器
 * 采用射线扫描法检测二维码的四个边缘点
 *
 * 工作流程：
 * 1. 从图像中心向四个方向逐步推进扫描线
 * 2. 在每条扫描线上找出黑色像素所在的区间
 * 3. 区间消失时，以上一条扫描线的区间端点作为边缘点
 */
@Deprecated
public final class EdgeDetector {

    /** 待检测的二进制图像 */
    public final BitMatrix image;

    /** 扫描块大小 */
    public static final int BLOCK_SIZE = 32;

    public EdgeDetector(BitMatrix image) {
        this.image = image;
    }

    /**
     * 沿指定方向扫描边缘
     *
     * 扫描逻辑：
     * 1. 从中点分别向近边界和远边界扫描
     * 2. 黑色像素直接跳过
     * 3. 遇到的白色区间到达边界或长度超过 range 时停止
     *
     * @param blockCenter 固定坐标（水平扫描为Y，垂直扫描为X）
     * @param range 允许跳过的最大白色区间长度
     * @param nearLimit 近边界
     * @param farLimit 远边界
     * @param isHorizontal true=水平扫描，false=垂直扫描
     * @return 两个边缘点坐标 [edge1, edge2]，如果未找到返回 null
     */
    public final int[] scanRange(int blockCenter, int range, int nearLimit, int farLimit,
                            boolean isHorizontal) {
        int centerOffset = (nearLimit + farLimit) / 2;
        int scanPos = centerOffset;

        // 向近边界扫描（找到起始边缘）
        while (scanPos >= nearLimit) {
            if (isHorizontal ? image.get(scanPos, blockCenter) : image.get(blockCenter, scanPos)) {
                // 黑色像素，继续向前
                scanPos--;
                continue;
            }
            // 白色像素，找出这段白色区间的终点
            int foundPos = scanPos;
            while (--foundPos >= nearLimit) {
                if (isHorizontal ? image.get(foundPos, blockCenter) : image.get(blockCenter, foundPos)) {
                    break;
                }
            }
            // 白色区间到达边界或过长则停止
            if (foundPos < nearLimit || scanPos - foundPos > range) {
                break;
            }
            scanPos = foundPos;
        }
        // The loop stops on a white pixel or at nearLimit - 1, so one step back inward gives the
        // start of the span.
        scanPos++;

        // 向远边界扫描（找到结束边缘）
        int endPos = centerOffset;
        while (endPos < farLimit) {
            if (isHorizontal ? image.get(endPos, blockCenter) : image.get(blockCenter, endPos)) {
                endPos++;
                continue;
            }
            int foundPos = endPos;
            while (++foundPos < farLimit) {
                if (isHorizontal ? image.get(foundPos, blockCenter) : image.get(blockCenter, foundPos)) {
                    break;
                }
            }
            if (foundPos >= farLimit || foundPos - endPos > range) {
                break;
            }
            endPos = foundPos;
        }
        endPos--;  // 扫描位置调整

        // If the midpoint is white and the white runs on both sides are too long, the start is mid
        // + 1 and the end is mid - 1, so null is returned.
        return endPos > scanPos ? new int[]{scanPos, endPos} : null;
    }

    /**
     * 检测二维码并返回四个边缘点
     *
     * 检测流程：
     * 1. 从中心向上扫描找到顶边缘
     * 2. 向左、向右扫描找到左右边缘
     * 3. 向下扫描找到底边缘
     * 4. 在收窄后的范围内重新向上扫描
     *
     * @return 四个边缘点 [上, 左, 右, 下]
     * @throws NotFoundException 未找到二维码时
     */
    public ResultPoint[] detect() throws NotFoundException {
        int height = image.getHeight();
        int width = image.getWidth();

        // 从中心开始扫描
        int halfHeight = height / 2;
        int halfWidth = width / 2;

        // 每次推进的步长
        int deltaY = Math.max(1, height / (BLOCK_SIZE * 8));
        // The step is a 256th of the side and at least 1: a height of 1000 gives 3, and a width of
        // 200 gives 1.
        int deltaX = Math.max(1, width / (BLOCK_SIZE * 8));

        int top = 0;
        int bottom = height;
        int left = 0;
        int right = width;

        // 向上扫描找顶边缘
        ResultPoint pointA = traceLine(halfWidth, 0, left, right, halfHeight,
                -deltaY, top, bottom, halfWidth / 2);
        // pointA only serves to tighten top; the top point that is returned comes from the later,
        // narrower pass.
        top = (int) pointA.getY() - 1; //获得顶边缘y坐标

        // 向左扫描找左边缘
        ResultPoint pointB = traceLine(halfWidth, -deltaX, left, right, halfHeight,
                0, top, bottom, halfHeight / 2);
        left = (int) pointB.getX() - 1;

        // 向右扫描找右边缘
        ResultPoint pointC = traceLine(halfWidth, deltaX, left, right, halfHeight,
                0, top, bottom, halfHeight / 2);
        right = (int) pointC.getX() + 1;

        // 向下扫描找底边缘
        ResultPoint pointD = traceLine(halfWidth, 0, left, right, halfHeight, deltaY,
                top, bottom, halfWidth / 2);
        bottom = (int) pointD.getY() + 1;

        // 在收窄的范围内重新向上扫描
        ResultPoint pointE = traceLine(halfWidth, 0, left, right, halfHeight, -deltaY,
                top, bottom, halfWidth / 4);

        // The final top pass runs inside all four tightened bounds, with half the white-run
        // tolerance of the first pass (halfWidth / 4 instead of halfWidth / 2).
        return new ResultPoint[]{
                pointE,  // top
                pointB,  // left
                pointC,  // right
                pointD   // bottom
        };
    }

  /**
     * 射线追踪：从中心按步长推进扫描线，直到黑色区间消失
     */
    public final ResultPoint traceLine(int centerX, int deltaX, int left, int right,
                                  int centerY, int deltaY, int top, int bottom,
                                  int maxWhiteRun) throws NotFoundException {
        int[] lastPair = null;
        int currentX = centerX;
        int currentY = centerY;

        while (currentY < bottom && currentY >= top
                && currentX < right && currentX >= left) {
            // Advancing vertically (deltaX 0) scans horizontal lines at currentY across
            // left..right; advancing horizontally scans vertical lines at currentX across
            // top..bottom.
            int[] pair = deltaX == 0 ? scanRange(currentY, maxWhiteRun, left, right, true) :
                    scanRange(currentX, maxWhiteRun, top, bottom, false);

            if (pair == null) {
                if (lastPair == null) {
                    // No span on the very first line, the one through the centre, means nothing
                    // was found.
                    throw NotFoundException.getNotFoundInstance();
                }
                // 垂直方向推进：取上一条水平扫描线的区间端点
                if (deltaX == 0) {
                    int lastRange = currentY - deltaY;
                    // The end returned depends on where the last span lies. A span straddling the
                    // centre gives its right end going up and its left end going down. A span
                    // wholly left of centre gives its left end; any other span gives its right
                    // end.
                    if (lastPair[0] < centerX) {
                        if (lastPair[1] > centerX) {
                            return new ResultPoint(lastPair[deltaY <= 0 ? 1 : 0], lastRange);
                        }
                        return new ResultPoint(lastPair[0], lastRange);
                    } else {
                        return new ResultPoint(lastPair[1], lastRange);
                    }
                } else {
                    // 水平方向推进：取上一条垂直扫描线的区间端点
                    int lastRange = currentX - deltaX;
                    // Same rule with vertical lines: a straddling span gives its lower end when
                    // moving right and its upper end when moving left.
                    if (lastPair[0] < centerY) {
                        if (lastPair[1] > centerY) {
                            return new ResultPoint(lastRange, lastPair[deltaX >= 0 ? 1 : 0]);
                        }
                        return new ResultPoint(lastRange, lastPair[0]);
                    } else {
                        return new ResultPoint(lastRange, lastPair[1]);
                    }
                }
            }
            lastPair = pair;
            currentY += deltaY;     // 垂直推进
            currentX += deltaX;     // 水平推进
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
