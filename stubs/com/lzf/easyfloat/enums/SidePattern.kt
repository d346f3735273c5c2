// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat), which no registry here serves:
// where a dragged float window settles. Only the value the debug panel uses.
package com.lzf.easyfloat.enums

enum class SidePattern { DEFAULT }
