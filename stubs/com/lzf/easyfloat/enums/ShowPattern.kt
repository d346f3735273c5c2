// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat), which no registry here serves:
// when a float window shows. Only the value the debug panel uses.
package com.lzf.easyfloat.enums

enum class ShowPattern { ALL_TIME }
