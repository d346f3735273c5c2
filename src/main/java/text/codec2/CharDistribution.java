package text.codec2;

/**
 * Base for multi-byte character distribution analysis.
 */
public abstract class CharDistribution {
	public int[] charToOrderMap;
	public float typicalRatio;

	public static final float MIN_CONFIDENCE = 0.01f;
	public static final float MAX_CONFIDENCE = 0.99f;

	public static final int SAMPLE_THRESHOLD = 1024;
	public static final int MIN_CHARS = 4;

	public int totalChars;
	public int frequentChars;

	/**
	 * reset() runs before subclass fields are initialised, so an override must not depend on them.
	 */
	public CharDistribution() {
		reset();
	}

	public float getConfidence() { // 根据统计结果，返回表示置信度的0-1之间的数值
		/*
		 * if we didn't receive any character in our consideration range,
		 * 	or the number of frequemt characters is below the minimum
		 * 	threshold,
		 * return negative answer
		 */
		if (totalChars <= 0 || frequentChars <= MIN_CHARS)
			return MIN_CONFIDENCE;
		else if (totalChars == frequentChars)
			return MAX_CONFIDENCE;
		else {
			/*
			 * normalize confidence(we don't want to be 100% sure)
			 */
			float confidence = frequentChars / ((totalChars - frequentChars) * typicalRatio);
			// Float division because typicalRatio is a float. Example: 1000 chars, 20 frequent,
			// ratio 3 gives 20 / (980 × 3) ≈ 0.0068. Larger results are capped at 0.99.
			if (confidence < MAX_CONFIDENCE)
				return confidence;
			else
				return MAX_CONFIDENCE;
		}
	}

	public boolean enoughData() {
		// Strictly more than 1024 counted characters; exactly 1024 is not enough.
		return totalChars > SAMPLE_THRESHOLD;
	}

	public abstract int getOrder(byte[] buf, int off);

	public void feedData(byte[] buf, int offset, int len) {
	}

	public void feed(byte[] buf, int off, int charLen) {
		int order;

		// Only two-byte characters are ranked; any other length is skipped without being counted.
		if (charLen == 2)
			order = getOrder(buf, off);
		else
			order = -1;
		// A negative order means the bytes fall outside the table, so they add to neither count.
		if (order >= 0) {
			totalChars++;

			// chars whose mapped order is below 512 count as frequent
			if (order < charToOrderMap.length)
				if (512 > charToOrderMap[order])
					frequentChars++;
		}
	}

	public void reset() {
		/*
		 * no feed data yet
		 */
		totalChars = 0;
		frequentChars = 0;
	}

	public void finish() {
	}
}
