/*
 * Receives load progress as percent, amount loaded, and total.
 */
package cn.com.quademex.utils.glide;

public interface ProgressListener {
    public void update(int per, int progress, int cTotal);
}
