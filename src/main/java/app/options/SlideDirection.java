/*
 * Declares slide direction constants: single sides, AUTO_ axis choices and RESULT_ variants.
 */
package app.options;

public enum SlideDirection {
    DEFAULT,
    
    LEFT,
    
    RIGHT,
    
    TOP,
    
    BOTTOM,
    
    AUTO_HORIZONTAL,
    
    AUTO_VERTICAL,
    
    AUTO_SIDE,

    RESULT_LEFT,

    RESULT_RIGHT,

    RESULT_TOP,

    RESULT_BOTTOM,

    RESULT_HORIZONTAL,

    RESULT_VERTICAL,

    RESULT_SIDE,
}
