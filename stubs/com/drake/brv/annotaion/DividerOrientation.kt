// Stand-in for drake BRV (not served by any registry): which way a DefaultDecoration draws its gaps.
package com.drake.brv.annotaion

enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
