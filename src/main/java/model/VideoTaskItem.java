package model;

/** One download task. cacheState 1 means saved to disk, 2 a live stream; isSaved means a row exists. */
public class VideoTaskItem {
    public String url;
    public String requestUrl;
    public String taskId;
    public String filePath;
    public int taskState;
    public int cacheState;
    public boolean isSaved;
}
