// Stand-in for RongCloud IM SDK: a file-transfer request.
package io.rong.imlib.filetransfer;

public class Request {
}
