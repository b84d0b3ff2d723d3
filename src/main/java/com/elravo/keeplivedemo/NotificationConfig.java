package com.elravo.keeplivedemo;

/**
 * 常驻通知配置，BucketConfig 仅保存
 */
public class NotificationConfig {
}
