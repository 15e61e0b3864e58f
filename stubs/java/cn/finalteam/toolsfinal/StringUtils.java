// Stand-in for ToolsFinal (cn.finalteam:toolsfinal), which no registry serves: only the member this app calls.
package cn.finalteam.toolsfinal;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
