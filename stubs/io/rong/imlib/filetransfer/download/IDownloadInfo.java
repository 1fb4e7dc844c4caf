// Stand-in for RongCloud IM SDK: a media download task.
package io.rong.imlib.filetransfer.download;

public interface IDownloadInfo {
}
