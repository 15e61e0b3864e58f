package cn.com.quademex;

/**
 * 本源码树不带任何 so 库，loadLibrary 保留为空操作，调用它不会加载任何东西
 */
public class NativeManager {

    /**
     * 加载本地库（没有本地库可加载，什么也不做）
     */
    public static void loadLibrary() {
    }
}
