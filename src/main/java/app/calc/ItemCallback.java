/*
 * Generic callback that receives one item together with its index.
 */
package app.calc;

public interface ItemCallback<T> {

    void accept(T data, int index);

}
