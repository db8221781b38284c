/*
 * Holds one day's date description (day, month, week and year, the era-prefixed and lunar fields,
 * and a solar term) and makes it Parcelable by hand. writeToParcel and CREATOR must stay in
 * lockstep: ten nullable strings in constructor order, then the Int year.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DailyDateInfoBody(
    val day: String?,
    val eraDay: String?,
    val eraHour: String?,
    val eraMonth: String?,
    val eraYear: String?,
    val lunarDay: String?,
    val lunarMonth: String?,
    val month: String?,
    val solarTerms: String?,
    val week: String?,
    val year: Int
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every field in constructor order; flags is never consulted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(day)
        dest.writeString(eraDay)
        dest.writeString(eraHour)
        dest.writeString(eraMonth)
        dest.writeString(eraYear)
        dest.writeString(lunarDay)
        dest.writeString(lunarMonth)
        dest.writeString(month)
        dest.writeString(solarTerms)
        dest.writeString(week)
        dest.writeInt(year)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyDateInfoBody> = object : Parcelable.Creator<DailyDateInfoBody> {
            override fun createFromParcel(parcel: Parcel): DailyDateInfoBody {
                // Reads in exactly writeToParcel's order; changing one side alone shifts every
                // later read onto the wrong field.
                return DailyDateInfoBody(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<DailyDateInfoBody?> {
                // Gives arrays of the requested size with every slot null.
                return arrayOfNulls(size)
            }
        }
    }

}
