/*
 * Holds the app's shared constant codes: order, audit, doctor and message states, each grouped in
 * a nested type that an IntDef or StringDef annotation lets lint check against its listed values
 * wherever that annotation marks an int or String. The only logic is convertSexStr, which maps the
 * numeric sex code from SexInt onto the display string from Sex. The remaining fields are request
 * parameter values, two option lists and the default notification channel.
 */
package com.brivarex.doctor.service.app;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

/**
 * Fields in an interface are implicitly public static final, so every value here is a compile-time
 * constant that callers may inline and use as switch labels.
 */
public interface Constants {
    /**
     * Plain nested interface without an annotation, so lint does not restrict which ints are
     * passed where these codes are expected.
     */
    interface OutType {
        int CONSULT = 0;
        int PRESCRIPTION = 2;
    }

    @IntDef({OrderState.UNPAID,
            OrderState.WAIT_RECEIVE,
            OrderState.REFUNDED,
            OrderState.INQUIRY_USER_CANCEL,
            OrderState.INQUIRY_TIMEOUT,
            OrderState.PRESCRIPTION_CREATED,
            OrderState.PRESCRIPTION_RETURN,
            OrderState.TIME_OUT_TO_PAY,
            OrderState.TIMEOUT,
            OrderState.CLOSED,
            OrderState.CANCEL,
            OrderState.REJECT,
            OrderState.DOCTOR_CANCEL,
            OrderState.ORDER_EXPIRE,
            OrderState.USER_CANCEL,
            OrderState.DOCTOR_REMIND_FINISH,
            OrderState.ORDER_DELETED,
            OrderState.CONSULT_COMPLETED,
            OrderState.COMPLETED,
            OrderState.CONSULT_TIMEOUT,
            OrderState.CONSULTING,
            OrderState.NOT_TAG,
            OrderState.CONSULT_CANCEL})
    @interface OrderState {
        /**
         * 未指派
         */
        int NOT_TAG = 1;
        /**
         * 未支付
         */
        int UNPAID = 1;
        /**
         * 待接诊
         */
        int WAIT_RECEIVE = 2;
        /**
         * 已退款
         */
        int REFUNDED = 23;
        /**
         * 问诊:用户取消
         */
        int INQUIRY_USER_CANCEL = 41;
        /**
         * 问诊:接诊超时
         */
        int INQUIRY_TIMEOUT = 26;
        /**
         * 处方已开单
         */
        int PRESCRIPTION_CREATED = 80;
        /**
         * 处方退回
         */
        int PRESCRIPTION_RETURN = 81;
        /**
         * 超时未付款
         */
        int TIME_OUT_TO_PAY = 11;
        /**
         * 用户未处理
         */
        int TIMEOUT = 25;
        /**
         * 问诊已结束:问诊超时和自然结束都能获得此状态
         */
        int CLOSED = 24;
        /**
         * 问诊取消
         */
        int CANCEL = 45;
        /**
         * 客服拒绝
         */
        int REJECT = 22;
        /**
         * 问诊结束:医生取消
         */
        int DOCTOR_CANCEL = 40;
        /**
         * 订单过期（由接诊订单查询处方）
         */
        int ORDER_EXPIRE = 21;
        /**
         * 问诊结束:用户取消
         */
        int USER_CANCEL = 20;
        /**
         * 订单逻辑删除
         */
        int ORDER_DELETED = 60;
        /**
         * 处方订单完成状态：患者取消/客服拒绝/定时任务处方已开单状态接口请求异常导致处方状态更新异常
         */
        int COMPLETED = 50;

        /**
         *医生端结束订单
         */
        int DOCTOR_REMIND_FINISH = 29;

        /**
         *问诊自然结束
         */
        int CONSULT_COMPLETED = 1;

        /**
         * 已接诊（问诊中）
         */
        int CONSULTING = 30;

        /**
         * 超时未处理
         */
        int CONSULT_TIMEOUT = 2;

        /**
         * 用户取消，无法接诊
         */
        int CONSULT_CANCEL = 4;
    }

    /**
     * Audit results as integers; only PASS (1) and FAILED (2) are above zero, so a check for state
     * > 0 matches exactly the finished audits, while 0 is in review and -1 not yet submitted.
     */
    @IntDef({DoctorAuditState.PASS,DoctorAuditState.FAILED})
    @interface DoctorAuditState{
        /**
         * 审核通过
         */
        int PASS = 1;
        /**
         * 审核未通过
         */
        int FAILED = 2;

        /**
         * 审核中
         */
        int UNAUDITED = 0;

        /**
         * 未提交审核
         */
        int UNCOMMITTED = -1;

    }

    /**
     * Online is 0 and Offline is 1, so the value cannot be read as a boolean-like flag where
     * non-zero means online; compare against the constants instead.
     */
    @IntDef({DoctorState.Online, DoctorState.Offline})
    @interface DoctorState {
        /**
         * 在线
         */
        int Online = 0;
        /**
         * 离线
         */
        int Offline = 1;
    }

    /**
     * Direction code for changing a tab's unread message count by one: Plus (0) adds one, Reduce
     * (1) takes one away.
     */
    @IntDef({UpdateTabMsgNum.Plus, UpdateTabMsgNum.Reduce})
    @interface UpdateTabMsgNum {
        /**
         * 加1
         */
        int Plus = 0;
        /**
         * 减1
         */
        int Reduce = 1;
    }

    @IntDef({NoticeState.Reminded, NoticeState.UnSet})
    @interface NoticeState {
        int UnSet = 0;
        int UnRemind = 1;
        int Reminded = 2;
    }

    @IntDef({CommentState.Uncommend, CommentState.Commended})
    @interface CommentState {
        /**
         * 未评价
         */
        int Uncommend = 0;
        /**
         * 已评价
         */
        int Commended = 1;
    }

    /**
     * DoctorType starts at 1 while RpType uses 0 for PRESCRIPTION, so prescription codes from the
     * two types are not interchangeable.
     */
    @IntDef({DoctorType.PRESCRIPTION, DoctorType.CONSULT})
    @interface DoctorType {
        /**
         * 处方
         */
        int PRESCRIPTION = 1;
        /**
         * 问诊型
         */
        int CONSULT = 2;
    }

    @IntDef({DoctorService.ON_SERVICE, DoctorService.PAUSE_SERVICE, DoctorService.STOP_SERVICE})
    @interface DoctorService {
        /**
         * 启用
         */
        int ON_SERVICE = 0;
        /**
         * 暂停
         */
        int PAUSE_SERVICE = 1;
        /**
         * 停诊
         */
        int STOP_SERVICE = 2;
    }

    /**
     * Values are not contiguous: 0 to 11 cover question, answer and prescription cards, 21 to 27
     * cover patient record and invitation cards, and 90 and 91 cover system and guide-ordering
     * entries, so a value cannot be used as an array index.
     */
    @IntDef({ConsultMsgType.QUE,
            ConsultMsgType.PRE_QUE,
            ConsultMsgType.PRE_ANS,
            ConsultMsgType.ANS,
            ConsultMsgType.APPEND_ANS,
            ConsultMsgType.CM_PRESC,
            ConsultMsgType.WM_PRESC,
            ConsultMsgType.PHYSICAL_INSPECTION_RESULT,
            ConsultMsgType.PHYSICAL_INSPECTION_INVITE,
            ConsultMsgType.PHARMACY_INQUIRY,
            ConsultMsgType.HCP_PRESCRIPTION,
            ConsultMsgType.PHARMACY_GUIDE,
            ConsultMsgType.SYSTEM_MESSAGE,
            ConsultMsgType.SUPPORT_MED_GUIDE,
            ConsultMsgType.DISEASE_RECORD,
            ConsultMsgType.DISEASE_RECORD_ASSESS,
            ConsultMsgType.SHUNGAN_RECORDS,
            ConsultMsgType.SHUNGAN_RECORDS_ASSESS,
            ConsultMsgType.INVITE_COMMIT_SHUNGAN,
            ConsultMsgType.INVITE_COMMIT_RECORD,
            ConsultMsgType.HISTORY_TIP})
    @interface ConsultMsgType {
        /**
         * 咨询说明
         */
        int QUE = 0;
        /**
         * 预问诊说明
         */
        int PRE_QUE = 2;
        /**
         * 预问诊回复
         */
        int PRE_ANS = 3;
        /**
         * 问诊回复
         */
        int ANS = 1;
        /**
         * 追问回复
         */
        int APPEND_ANS = 4;
        /**
         * 中医处方
         */
        int CM_PRESC = 5;
        /**
         * 西药处方
         */
        int WM_PRESC = 6;
        /**
         * 体检结果
         */
        int PHYSICAL_INSPECTION_RESULT = 7;
        /**
         * 体检邀请
         */
        int PHYSICAL_INSPECTION_INVITE = 8;
        /**
         * 药单详情
         */
        int PHARMACY_INQUIRY = 9;
        /**
         * 开方病历
         */
        int HCP_PRESCRIPTION = 10;
        /**
         * 药品指南
         */
        int PHARMACY_GUIDE = 11;
        /**
         * 系统消息
         */
        int SYSTEM_MESSAGE = 90;
        /**
         * 药品指南消息排序
         */
        int SUPPORT_MED_GUIDE = 91;

        /**
         * 收集患者档案:疾病档案
         */
        int DISEASE_RECORD = 21;

        /**
         * 收集患者档案:疾病档案评估
         */
        int DISEASE_RECORD_ASSESS = 22;

        /**
         * 收集患者档案:舒肝档案
         */
        int SHUNGAN_RECORDS = 23;

        /**
         * 收集患者档案:舒肝档案评估
         */
        int SHUNGAN_RECORDS_ASSESS = 24;

        /**
         * 邀请用户填写问卷
         */
        int INVITE_COMMIT_SHUNGAN = 25;

        /**
         * 邀请用户填写档案评估
         */
        int INVITE_COMMIT_RECORD = 26;

        /**
         * 历史提示
         */
        int HISTORY_TIP = 27;
    }

    /**
     * CONSULT_WEST (1) and CONSULT_CHINESE (2) line up with DrugType WEST (1) and CHINESE (2),
     * while 0 marks a plain prescription.
     */
    @IntDef({RpType.PRESCRIPTION, RpType.CONSULT_WEST, RpType.CONSULT_CHINESE})
    @interface RpType {
        /**
         * 处方
         */
        int PRESCRIPTION = 0;
        /**
         * 问诊西药处方
         */
        int CONSULT_WEST = 1;
        /**
         * 问诊中医处方
         */
        int CONSULT_CHINESE = 2;
    }

    @IntDef({DrugType.WEST, DrugType.CHINESE})
    @interface DrugType {
        /**
         * 西药
         */
        int WEST = 1;
        /**
         * 中医
         */
        int CHINESE = 2;
    }

    @IntDef({MessageType.NORMAL, MessageType.CHRONIC})
    @interface MessageType {

        /**
         * 原有普通信息
         */
        int NORMAL = 0;

        /**
         * 新增慢病信息
         */
        int CHRONIC = 11;

    }

    interface MsgType {
        /**
         * 文字
         */
        int TEXT = 1;
        /**
         * 图片
         */
        int IMAGE = 2;
        /**
         * 语音
         */
        int AUDIO = 3;
        /**
         * 视频
         */
        int VIDEO = 4;
    }

    /**
     * MsgType and DisNameType both use 1 to 3 but assign 2 and 3 differently, IMAGE 2 and AUDIO 3
     * in one, VIDEO 2 and AUDIO 3 in the other, so values must not be passed between them.
     */
    interface DisNameType {
        /**
         * 咨询说明
         */
        int TEXT = 1;
        /**
         * 图文问诊
         */
        int VIDEO = 2;
        /**
         * 语音问诊
         */
        int AUDIO = 3;
    }

    /**
     * The constant is the displayed Chinese text itself; no separate code is kept for each usage.
     */
    interface MedUsage {
        /**
         * 口服
         */
        String ORAL = "口服";
        /**
         * 外用
         */
        String EXTERNAL = "外用";
    }

    /**
     * Sex holds the display strings, SexInt the numeric codes; convertSexStr below bridges the
     * two.
     */
    @StringDef({Sex.MAN, Sex.WOMEN, Sex.SECRET})
    @interface Sex {
        /**
         * 男
         */
        String MAN = "男士";
        /**
         * 女
         */
        String WOMEN = "女士";
        /**
         * 保密
         */
        String SECRET = "保密";
    }

    /**
     * SECRET is 0, so an int field that is never assigned reads as the secret value.
     */
    @IntDef({SexInt.MAN, SexInt.WOMEN, SexInt.SECRET})
    @interface SexInt {
        /**
         * 女
         */
        int WOMEN = 2;
        /**
         * 男
         */
        int MAN = 1;
        /**
         * 保密
         */
        int SECRET = 0;
    }

    /**
     * Static interface methods need Java 8 or later. Maps 1 to Sex.MAN and 2 to Sex.WOMEN; any
     * other number, such as 0, 3 or -1, falls through to Sex.SECRET, so the result is never null.
     */
    static String convertSexStr(int sex){
        if(sex == SexInt.MAN){
            return Sex.MAN;
        }else if(sex==SexInt.WOMEN){
            return Sex.WOMEN;
        }else {
            return Sex.SECRET;
        }
    }

    String MSG_WAIT_PRESCRIPTION = "正在为您开具处方，请耐心等候";
    int ORDER_SOURCE = 4;
    int SOURCE_PRESCRIBING = 3;
    int PER_SIZE = 20;
    /**
     * ORDER_SOURCE and SOURCE_TYPE carry the same number, 4, as int and as String; SOURCE_TYPE is
     * the one GlobalHttpHandlerImpl sends in the source_type header.
     */
    String SOURCE_TYPE = "4";
    String SUB_SOURCE_TYPE = "8";
    String YB_PLAT_CODE = "yibao";
    String REJECT_REASON = "非专业类问题";
    String RECORD_NOT_AUTH = "暂未授权";

    /**
     * The array reference is fixed but its elements are not; writing to an element changes it for
     * every reader, so treat these arrays as read-only.
     */
    String[] TAKE_CHINESE_MED_WAY = {"一天2次，一次1袋", "一天3次，一次1袋",
            "遵医嘱"};
    String[] TAKE_CHINESE_MED_TIME = {"饭后半小时用", "饭前半小时用", "空腹服用",
            "睡前服用", "晨起服用", "其他"};

    /**
     * 通知通道
     */
    String NOTIFICATION_CHANNEL_ID_DEFAULT = "default";
    /**
     * Id and name for the default notification channel; on Android 8 and later the id identifies
     * the channel, so changing it creates a new channel, while the name is only what the user sees
     * in settings.
     */
    String NOTIFICATION_CHANNEL_NAME_DEFAULT = "推送通知";

}
