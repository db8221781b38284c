/*
 * Runtime-retained annotation type that also carries status constants 0, 1 and 2 in two parallel
 * sets. One set sits on the annotation and the other on a nested holder class, whose single
 * instance is exposed as DEFAULT.
 */
package cn.daltefen.ipshanghai.ui.upgrade;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 更新状态注解类
 * 该类用于定义更新状态类型
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface UpgradeStatus {
    @NotNull
    UpgradeStatusHolder DEFAULT = UpgradeStatusHolder.INSTANCE;

    int TYPE_FIRST = 0;

    int TYPE_SECOND = 1;

    int TYPE_THIRD = 2;

    final class UpgradeStatusHolder {
        public static final int TYPE_A = 0;

        public static final int TYPE_B = 1;

        public static final int TYPE_C = 2;

        static final UpgradeStatusHolder INSTANCE = new UpgradeStatusHolder();

        /**
         * Private, so INSTANCE stays the only holder object.
         */
        private UpgradeStatusHolder() {
        }

    }

}
