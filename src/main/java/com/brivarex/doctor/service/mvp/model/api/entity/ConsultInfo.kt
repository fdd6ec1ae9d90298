/*
 * Holds one consultation record from the API and carries it between Android components through a
 * Parcel. writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads
 * them back by position in the same order, so any field added, removed or reordered must change in
 * both places. Nullable nested objects, lists, Booleans and Ints are framed with a leading 0/1
 * presence int. Lists also add a size int before their elements. Non-null Booleans travel as 1 or
 * 0 ints.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Parameter order is the parcel layout, because createFromParcel calls this constructor
 * positionally; support_adjust has a default, but the creator always passes the value it read, so
 * the default never applies there.
 */
data class ConsultInfo(
    val consult_end_time: String?,
    val consult_start_time: String?,
    val consult_price: BigDecimal?,
    val consult_type: Int,
    val consult_no: String?,
    val consult_type_str: String?,
    val consultation_title: String?,
    val created_at: String?,
    val drugs: String?,
    val id: Int,
    val out_type: Int,
    val out_type_name: String?,
    val patient: Patient?,
    val prescription: PrescriptionInfo?,
    val special_flag: Int,
    val auth_see_his: Int,//病历：是否有端看该患者病历权限，1:有；0：无
    val his_count: Int,//病历：病历总数
    val is_have_consult_property: Boolean,//是否需要填写问卷
    var support_adjust: Boolean = true,//是否可加价 true 可以
    val state: Int,//状态：0-排队中、3-待接诊、4-问诊中、5-待评价、6-完成、9-关闭、15-待开方
    val summary: String?,//问诊流程-------左上角的问诊流程摘要
    val time_to_consult_end: Int,//剩余问诊时长
    val video_call_duration: Long,//视频/语音通话时长
    val recent_med_count: Int,//（tab红点）是否有患者新上传用药，1:有；0：无
    val images: List<String>?,
    val medicines: List<MedicineDtosBean>?,//历史用药
    val msg_details: List<MessageInfo>?,//病情描述--图片
    val pre_msg_details: List<MessageInfo>?,//补充说明--图片
    val disease_dtos: List<PatientDisease>?,//和患者关联的疾病
    val products: List<MedProductBox>?,//历史会诊处方里面所有的药品盒子
    val can_extend_time: Boolean,//是否可以延长咨询时间
    val support_sale_medicine: Boolean?,//是否支持商品搜索（开药）
    val consult_support_chinese_prescription: Boolean?,//是否开具中药处方
    val support_pharmacy_guide: Boolean?,//是否支持问诊购药
    val added_msg: Boolean,               //是否追问
    val stylized_title: String?,          // 花式问诊标题
    val chinese_physical_result_id: Int?,   //中医体质 报告 id
    val pharmacy_inquiry_drugs: List<PharmacyInquiryDrug>?,    //问诊购药----商品
    var order_source: Int?, //订单来源 0 js推送 1 app推送 2 配置推送
    var order_source_name: String?,//订单来源的内容    js推送、配置推送、配置推送

    var out_check_up_url :String,  //参考检查, 不为空则返回的参考检查按钮
    ) : Parcelable {
    // Returning 0 reports that the parcel holds no file descriptors; none of the fields written
    // below is one.
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consult_end_time)
        parcel.writeString(consult_start_time)
        // BigDecimal is Serializable, so the price goes through writeSerializable, null included,
        // and comes back through readSerializable cast to BigDecimal?.
        parcel.writeSerializable(consult_price)
        parcel.writeInt(consult_type)
        parcel.writeString(consult_no)
        parcel.writeString(consult_type_str)
        parcel.writeString(consultation_title)
        parcel.writeString(created_at)
        parcel.writeString(drugs)
        parcel.writeInt(id)
        parcel.writeInt(out_type)
        parcel.writeString(out_type_name)
        // writeParcelable also records the object's class name, which is why the reader passes a
        // class loader to readParcelable for patient.
        parcel.writeParcelable(patient, flags)
        // Prescription is framed by hand: 0 for null, otherwise 1 followed by its fields written
        // inline without a class name, so the reader must call PrescriptionInfo.CREATOR directly.
        if (prescription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prescription.writeToParcel(parcel, flags)
        }
        parcel.writeInt(special_flag)
        parcel.writeInt(auth_see_his)
        parcel.writeInt(his_count)
        // Both non-null flags become 1 or 0 ints, and the reader turns each back with != 0.
        parcel.writeInt(if (is_have_consult_property) 1 else 0)
        parcel.writeInt(if (support_adjust) 1 else 0)
        parcel.writeInt(state)
        parcel.writeString(summary)
        parcel.writeInt(time_to_consult_end)
        parcel.writeLong(video_call_duration)
        parcel.writeInt(recent_med_count)
        // writeStringList keeps a null list distinct from an empty one, and createStringArrayList
        // on the reading side returns null for it.
        parcel.writeStringList(images)
        // Layout for medicines is presence int, size, then elements, e.g. two items give 1, 2,
        // item, item; unlike the other lists, each element goes through writeParcelable with its
        // class name, and the reader mirrors this with readParcelable.
        if (medicines == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(medicines.size)
            for (temp in medicines) {
                parcel.writeParcelable(temp, flags)
            }
        }
        // msg_details and the lists after it write each element inline through its own
        // writeToParcel, so the reader must use that type's CREATOR in the same order.
        if (msg_details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(msg_details.size)
            for (temp in msg_details) {
                temp.writeToParcel(parcel, flags)
            }
        }
        if (pre_msg_details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pre_msg_details.size)
            for (temp in pre_msg_details) {
                temp.writeToParcel(parcel, flags)
            }
        }
        if (disease_dtos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(disease_dtos.size)
            for (temp in disease_dtos) {
                temp.writeToParcel(parcel, flags)
            }
        }
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (temp in products) {
                temp.writeToParcel(parcel, flags)
            }
        }
        // can_extend_time is non-null, so it takes a single int with no presence marker.
        parcel.writeInt(if(can_extend_time) 1 else 0)
        // A nullable Boolean takes one or two ints so all three states survive: null writes 0,
        // true writes 1 then 1, false writes 1 then 0.
        if (support_sale_medicine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(support_sale_medicine) 1 else 0)
        }
        if (consult_support_chinese_prescription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(consult_support_chinese_prescription) 1 else 0)
        }
        if (support_pharmacy_guide == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(support_pharmacy_guide) 1 else 0)
        }
        parcel.writeInt(if (added_msg) 1 else 0)
        parcel.writeString(stylized_title)
        // A nullable Int writes 0 when absent, or 1 followed by the value, e.g. id 7 writes 1 then
        // 7.
        if (chinese_physical_result_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chinese_physical_result_id)
        }
        if (pharmacy_inquiry_drugs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pharmacy_inquiry_drugs.size)
            for (temp in pharmacy_inquiry_drugs) {
                temp.writeToParcel(parcel, flags)
            }
        }
        // order_source is a var, so Kotlin will not smart-cast it after the null check, hence the
        // !! on the next write.
        if (order_source == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order_source!!)
        }
        parcel.writeString(order_source_name)
        // out_check_up_url is non-null and is read back with readString()!!, so it must stay the
        // last value in the layout that the reader consumes.
        parcel.writeString(out_check_up_url)
    }
    // @JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
    // machinery looks for it.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsultInfo> {
            override fun createFromParcel(parcel: Parcel): ConsultInfo {
                // Each argument consumes the next values from the parcel, so the argument order
                // must match writeToParcel exactly; one skipped or extra read shifts every later
                // field. Each presence marker is read before its payload.
                return ConsultInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readParcelable(ConsultInfo::class.java.classLoader),
                    if (parcel.readInt() == 0) null else PrescriptionInfo.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                        parcel.readInt()!= 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else {
                        // The array is sized from the count int that follows the presence marker,
                        // so a written empty list comes back as an empty list, while a marker of 0
                        // gives null.
                        val temp: Array<MedicineDtosBean?> = arrayOfNulls<MedicineDtosBean>(parcel.readInt())
                        for (i in temp.indices) {
                            temp[i] = parcel.readParcelable<MedicineDtosBean>(
                                ConsultInfo::class.java.classLoader
                            )
                        }
                        // Spreading the filled array builds a read-only list of the elements in
                        // their written order.
                        listOf(*temp) as List<MedicineDtosBean>
                    },
                    if (parcel.readInt() == 0) null else {
                        val temp: Array<MessageInfo?> = arrayOfNulls<MessageInfo>(parcel.readInt())
                        for (i in temp.indices) {
                            // Elements are rebuilt with MessageInfo.CREATOR directly, matching the
                            // inline writeToParcel calls that wrote them without a class name.
                            temp[i] = MessageInfo.CREATOR.createFromParcel(parcel)
                        }
                        listOf(*temp) as List<MessageInfo>
                    },
                    if (parcel.readInt() == 0) null else {
                        val temp: Array<MessageInfo?> = arrayOfNulls<MessageInfo>(parcel.readInt())
                        for (i in temp.indices) {
                            temp[i] = MessageInfo.CREATOR.createFromParcel(parcel)
                        }
                        listOf(*temp) as List<MessageInfo>
                    },
                    if (parcel.readInt() == 0) null else {
                        val temp: Array<PatientDisease?> = arrayOfNulls<PatientDisease>(parcel.readInt())
                        for (i in temp.indices) {
                            temp[i] = PatientDisease.CREATOR.createFromParcel(parcel)
                        }
                        listOf(*temp) as List<PatientDisease>
                    },
                    if (parcel.readInt() == 0) null else {
                        val temp: Array<MedProductBox?> = arrayOfNulls<MedProductBox>(parcel.readInt())
                        for (i in temp.indices) {
                            temp[i] = MedProductBox.CREATOR.createFromParcel(parcel)
                        }
                        listOf(*temp) as List<MedProductBox>
                    },
                    parcel.readInt() != 0,
                    if(parcel.readInt()==0) null else parcel.readInt() != 0,
                    if(parcel.readInt()==0) null else parcel.readInt() != 0,
                    if(parcel.readInt()==0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if(parcel.readInt()==0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        // pharmacy_inquiry_drugs uses the same marker, size and inline-element
                        // layout as the other lists, followed by the order_source Int marker and
                        // the two trailing strings.
                        val temp: Array<PharmacyInquiryDrug?> = arrayOfNulls<PharmacyInquiryDrug>(parcel.readInt())
                        for (i in temp.indices) {
                            temp[i] = PharmacyInquiryDrug.CREATOR.createFromParcel(parcel)
                        }
                        listOf(*temp) as List<PharmacyInquiryDrug>
                    },
                        if(parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!
                    )
            }
            // newArray only allocates an array of nulls of the requested size for the Parcelable
            // framework to fill.
            override fun newArray(size: Int): Array<ConsultInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
