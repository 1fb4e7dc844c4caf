// Stand-in for RongCloud IM SDK: the core result callbacks the code names.
package io.rong.imlib;

import java.util.List;

import io.rong.imlib.model.PagingQueryResult;

public interface IRongCoreCallback {
    abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode coreErrorCode);
    }

    interface OperationCallbackEx {
        void onSuccess();

        void onError(IRongCoreEnum.CoreErrorCode errorCode, Object data);
    }

    interface CreateGroupCallback {
        void onSuccess(IRongCoreEnum.CoreErrorCode processCode);

        void onError(IRongCoreEnum.CoreErrorCode errorCode, String errorData);
    }

    interface ExamineCreateGroupCallback {
        void onSuccess(IRongCoreEnum.CoreErrorCode processCode);

        void onError(IRongCoreEnum.CoreErrorCode errorCode, List errorData);
    }

    interface ExamineOperationCallback {
        void onSuccess();

        void onError(IRongCoreEnum.CoreErrorCode errorCode, List errorData);
    }

    interface IDownloadMediaFileCallback {
        void onFileNameChanged(String newFileName);

        void onProgress(int progress);

        void onCanceled();

        void onSuccess();

        void onError(IRongCoreEnum.CoreErrorCode code);
    }

    interface IGetBatchRemoteUltraGroupMessageCallback {
        void onSuccess(List matchedMsgList, List notMatchMsgList);

        void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }

    interface IGetMessagesByUIDsCallback {
        void onSuccess(List messages, List mismatch);

        void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }

    interface PageResultCallback {
        void onSuccess(PagingQueryResult result);

        void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }

    interface SubscribeEventCallback {
        void onSuccess();

        void onError(int errorCode, Object data);
    }

    interface UpdateUserProfileCallback {
        void onSuccess();

        void onError(int errorCode, String errorData);

        void onError(IRongCoreEnum.CoreErrorCode errorCode, String errorData);
    }

    interface UpdateUserProfileEnhancedCallback {
        void onSuccess();

        void onError(IRongCoreEnum.CoreErrorCode errorCode, List failures);
    }
}
