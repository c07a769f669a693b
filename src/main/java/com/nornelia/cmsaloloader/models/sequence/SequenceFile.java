/*
 * Models one file in a playback sequence, parsed by Gson from the JSON keys shown and passed
 * between Android components as a Parcelable. The display window lives in rangeTime as two dates
 * joined by " - ". getStartTime and getEndTime parse its halves with AppConstants.DISPLAY_FORMAT,
 * and getStrStartTime and getStrEndTime return them as text. setStartDate and setEndDate parse
 * server-format dates and rebuild rangeTime around the other half. writeToParcel, the Parcel
 * constructor and readFromParcel must list the fields in the same order.
 */
package com.nornelia.cmsaloloader.models.sequence;

import app.telemetry.AppConstants;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.Calendar;

public class SequenceFile implements Parcelable {

    @SerializedName("ID")
    private int id;
    @SerializedName("PathFile")
    private String pathFile;
    @SerializedName("FileName")
    private String fileName;
    @SerializedName("FileType")
    private int fileType;
    @SerializedName("SortID")
    private int sortID;
    @SerializedName("Loops")
    private String loops;
    @SerializedName("Ages")
    private String ages;
    @SerializedName("GenderName")
    private String genderName;
    @SerializedName("RangeTime")
    private String rangeTime;
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;
    @SerializedName("TotalRow")
    private int totalRow;
    /**
     * Numeric codes held in fileType. The five-argument constructor only produces IMAGE_TYPE or
     * MEDIA_TYPE, and getStrFileType treats every value other than MEDIA_TYPE as an image.
     */
    public final static int IMAGE_TYPE = 1, MEDIA_TYPE = 2, VIDEO_TYPE = 3, AUDIO_TYPE = 4;
    public final static String IMAGE = "IMAGE", VIDEO = "VIDEO", AUDIO = "AUDIO", OTHER = "OTHER";

    @Override
    public String toString() {
        // Covers only the first nine fields; startDate, endDate and totalRow are left out of the
        // text.
        return "FileDetailSequence{" +
                "id=" + id +
                ", pathFile='" + pathFile + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileType=" + fileType +
                ", sortID=" + sortID +
                ", loops='" + loops + '\'' +
                ", ages='" + ages + '\'' +
                ", genderName='" + genderName + '\'' +
                ", rangeTime='" + rangeTime + '\'' +
                '}';
    }

    public SequenceFile() {
    }

    public SequenceFile(int id, String pathFile, String fileName, int fileType, int sortID, String loops, String ages, String genderName, String rangeTime) {
        this.id = id;
        this.pathFile = pathFile;
        this.fileName = fileName;
        this.fileType = fileType;
        this.sortID = sortID;
        this.loops = loops;
        this.ages = ages;
        this.genderName = genderName;
        this.rangeTime = rangeTime;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. totalRow is not parceled and
     * comes back as its default.
     */
    public SequenceFile(Parcel in) {
        // Each int was written with writeValue as a boxed Integer, so readValue returns an Integer
        // that the cast unboxes.
        id = (int) in.readValue(int.class.getClassLoader());
        pathFile = in.readString();
        fileName = in.readString();
        fileType = (int) in.readValue(int.class.getClassLoader());
        sortID = (int) in.readValue(int.class.getClassLoader());
        loops = in.readString();
        ages = in.readString();
        genderName = in.readString();
        rangeTime = in.readString();
        startDate = in.readString();
        endDate = in.readString();
    }

    /**
     * Builds an entry for a local file. A MIME type containing "image" in any case gives
     * IMAGE_TYPE: "Image/PNG" lowercases to "image/png" and yields 1. Anything else, such as
     * "video/mp4", gives MEDIA_TYPE 2. A null mimeType throws NullPointerException.
     */
    public SequenceFile(String absolutePath, String fileName, String mimeType, String ages, String genderName) {
        this.pathFile = absolutePath;
        this.fileName = fileName;
        this.ages = ages;
        this.genderName = genderName;
        this.fileType = mimeType.toLowerCase().contains("image") ? IMAGE_TYPE : MEDIA_TYPE;
    }

    /**
     * Parcelable requires this Creator so Android can rebuild instances; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<SequenceFile> CREATOR = new Creator<SequenceFile>() {
        @Override
        public SequenceFile createFromParcel(Parcel in) {
            return new SequenceFile(in);
        }

        @Override
        public SequenceFile[] newArray(int size) {
            return new SequenceFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAges() {
        return ages;
    }

    public String getEndDate() {
        // Returns "" rather than null; note that getStrEndTime also assigns this field.
        return endDate == null ? "" : endDate;
    }

    /**
     * Defaults to one year after now. The parsed second half replaces that only when rangeTime
     * splits on "-" into exactly two parts: "A - B" gives "A " and " B", and " B" is trimmed
     * before parsing. Formatted dates that contain their own "-" produce more parts and keep the
     * default. A parse failure also keeps the default and only prints the stack trace.
     */
    public Calendar getEndTime() {
        Calendar rs = Calendar.getInstance();
        rs.add(Calendar.YEAR, 1);
        if (!getRangeTime().equals("")) {
            var string = getRangeTime().split("-");
            if (string.length == 2) {
                try {
                    if (string[1] != null)
                        rs.setTime(AppConstants.DISPLAY_FORMAT.parse(string[1].trim()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return rs;
    }

    public String getExtension() {
        // Uses the last dot, so "a.b.MP4" gives ".mp4", and a name without a dot gives "".
        int index = getFileName().lastIndexOf(".");
        return index == -1 ? "" : getFileName().substring(index).toLowerCase();
    }

    public String getFileName() {
        // The "" fallback lets getExtension and getStrFileType call string methods without a null
        // check.
        return fileName == null ? "" : fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getGenderName() {
        return genderName;
    }

    public int getId() {
        return id;
    }

    public String getLoops() {
        return loops;
    }

    public String getPathFile() {
        return pathFile;
    }

    public String getRangeTime() {
        // The "" fallback lets the time methods test for an empty range and split without a null
        // check.
        return rangeTime == null ? "" : rangeTime;
    }

    public int getSortID() {
        return sortID;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    /**
     * Same parsing as getEndTime, but on the first half; the fallback is the current time with no
     * year added.
     */
    public Calendar getStartTime() {
        Calendar rs = Calendar.getInstance();
        if (!getRangeTime().equals("")) {
            var string = getRangeTime().split("-");
            if (string.length == 2) {
                try {
                    if (string[0] != null)
                        rs.setTime(AppConstants.DISPLAY_FORMAT.parse(string[0].trim()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return rs;
    }

    /**
     * Returns the trimmed second half as text without parsing it, or else the formatted date one
     * year from now. It also stores the result in endDate, so a later writeToParcel carries that
     * value.
     */
    public String getStrEndTime() {
        Calendar rs = Calendar.getInstance();
        rs.add(Calendar.YEAR, 1);
        String temp = AppConstants.DISPLAY_FORMAT.format(rs.getTime());
        if (!getRangeTime().equals("")) {
            var string = getRangeTime().split("-");
            if (string.length == 2) {
                if (string[1] != null)
                    temp = string[1].trim();
            }
        }
        return endDate = temp;
    }

    /**
     * Checks run in this order. A file name with no dot gives OTHER before fileType is looked at.
     * MEDIA_TYPE gives AUDIO only for ".mp3" in any case, and VIDEO otherwise. Every other
     * fileType gives IMAGE. For example, "song.MP3" with fileType 2 gives AUDIO, and "clip" with
     * fileType 1 gives OTHER.
     */
    public String getStrFileType() {
        int index = getFileName().lastIndexOf(".");
        if (index == -1) return OTHER;
        String temp = getFileName().substring(index);
        if (getFileType() == MEDIA_TYPE) {
            if (temp.toLowerCase().equals(".mp3"))
                return AUDIO;
            return VIDEO;
        } else {
            return IMAGE;
        }
    }

    /**
     * Like getStrEndTime but for the first half, defaulting to today's formatted date and storing
     * the result in startDate.
     */
    public String getStrStartTime() {
        Calendar rs = Calendar.getInstance();
        String temp = AppConstants.DISPLAY_FORMAT.format(rs.getTime());
        if (!getRangeTime().equals("")) {
            var string = getRangeTime().split("-");
            if (string.length == 2) {
                if (string[0] != null)
                    temp = string[0].trim();
            }
        }
        return startDate = temp;
    }

    public int getTotalRow() {
        return totalRow;
    }

    /**
     * Must stay in step with writeToParcel and the Parcel constructor. It overwrites the same
     * eleven fields and leaves totalRow unchanged.
     */
    public void readFromParcel(Parcel in) {
        id = (int) in.readValue(int.class.getClassLoader());
        pathFile = in.readString();
        fileName = in.readString();
        fileType = (int) in.readValue(int.class.getClassLoader());
        sortID = (int) in.readValue(int.class.getClassLoader());
        loops = in.readString();
        ages = in.readString();
        genderName = in.readString();
        rangeTime = in.readString();
        startDate = in.readString();
        endDate = in.readString();
    }

    public void setAges(String ages) {
        this.ages = ages;
    }

    /**
     * Stores the raw value first, then parses it with SERVER_FORMAT and rewrites rangeTime as
     * "start - end" in display format. With rangeTime empty, the start is the current date, giving
     * "<today> - <end>". On a ParseException, rangeTime keeps its old value while endDate already
     * holds the raw string.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
        try {
            Calendar rs = Calendar.getInstance();
            rs.setTime(AppConstants.SERVER_FORMAT.parse(endDate));
            // getStartTime must run before rangeTime is overwritten, because it reads the old
            // first half.
            String temp = AppConstants.DISPLAY_FORMAT.format(getStartTime().getTime());
            temp += " - " + AppConstants.DISPLAY_FORMAT.format(rs.getTime());
            this.rangeTime = temp;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setGenderName(String genderName) {
        this.genderName = genderName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public void setPathFile(String pathFile) {
        this.pathFile = pathFile;
    }

    public void setRangeTime(String rangeTime) {
        this.rangeTime = rangeTime;
    }

    public void setSortID(int sortID) {
        this.sortID = sortID;
    }

    /**
     * Mirrors setEndDate: the end half comes from getEndTime, so it is kept, or set to one year
     * from now when rangeTime is empty. Calling setStartDate then setEndDate, in either order,
     * keeps both dates, because each call reads the other half from the rangeTime the previous
     * call built. This holds only while the formatted dates contain no "-" of their own.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
        try {
            Calendar rs = Calendar.getInstance();
            rs.setTime(AppConstants.SERVER_FORMAT.parse(startDate));
            String temp = AppConstants.DISPLAY_FORMAT.format(rs.getTime());
            temp += " - " + AppConstants.DISPLAY_FORMAT.format(getEndTime().getTime());
            this.rangeTime = temp;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints go out as boxed values through writeValue to match readValue on the reading
        // side. Changing the order or the method on one side without the other breaks unparceling.
        dest.writeValue(id);
        dest.writeString(pathFile);
        dest.writeString(fileName);
        dest.writeValue(fileType);
        dest.writeValue(sortID);
        dest.writeString(loops);
        dest.writeString(ages);
        dest.writeString(genderName);
        dest.writeString(rangeTime);
        dest.writeString(startDate);
        dest.writeString(endDate);
    }
}
