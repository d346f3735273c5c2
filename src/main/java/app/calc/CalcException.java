/*
 * Unchecked exception that Evaluator throws when it cannot convert or reduce an expression.
 */
package app.calc;

/**
 * 表示 计算异常
 */
public class CalcException extends RuntimeException {
    public CalcException() {
        super();
    }

    public CalcException(String message) {
        super(message);
    }
}
