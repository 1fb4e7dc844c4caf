/*
 * Lets an object supply request parameters as two maps, one holding strings and one holding files.
 */
package nlwl.com.ui.model;

import java.io.File;
import java.util.Map;

public interface RequestParams {

    /**
     * 得到请求参数
     */
    public Map<String, String> getStringParams();


    /**
     * 请求文件
     */
    public Map<String, File> getFileParams();
}
