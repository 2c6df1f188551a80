/*
 * Carries the two device replies of a chunked data transfer: a per-packet acknowledgement and a
 * final result for one data area. Both are immutable, and the result's optional fields use null to
 * mean the reply did not include them.
 */
package com.obvelio.fundo.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TransferInfo {
    public static class TransferAck {
        // 总包数
        public final int total;
        // 当前包序号
        public final int index;
        // true:正确; false: 出错
        public final boolean success;

        /**
         * index and total are stored as given; nothing here checks that index stays within total.
         */
        public TransferAck(int total, int index, boolean success) {
            this.total = total;
            this.index = index;
            this.success = success;
        }

        @NonNull
        @Override
        public String toString() {
            // Prints index before total, so packet 3 of 10 acknowledged without error reads "3/10
            // true".
            return index + "/" + total + " " + success;
        }
    }

    public static class TransferResult {
        // 数据区域ID
        public final int category;
        // 数据版本
        public final int version;
        // 应答状态
        public final boolean success;

        // 数据偏移
        @Nullable
        public final Long offset;

        // 固件压缩模式
        @Nullable
        public final Integer compressMode;
        // 固件压缩时每块固定长度
        @Nullable
        public final Integer compressBlockSize;
        // 固件压缩时 字典窗口大小
        @Nullable
        public final Integer windowSize;

        public TransferResult(int category, int version, boolean success, @Nullable Long offset, @Nullable Integer compressMode, @Nullable Integer compressBlockSize, @Nullable Integer windowSize) {
            this.category = category;
            this.version = version;
            this.success = success;
            this.offset = offset;
            this.compressMode = compressMode;
            this.compressBlockSize = compressBlockSize;
            this.windowSize = windowSize;
        }

        @NonNull
        @Override
        public String toString() {
            // String concatenation prints an absent optional field as the word null, for example
            // offset=null.
            return "category=" + category +
                    " version=" + version +
                    " success=" + success +
                    " offset=" + offset +
                    " compressMode=" + compressMode +
                    " compressBlockSize=" + compressBlockSize +
                    " windowSize=" + windowSize;
        }
    }
}
