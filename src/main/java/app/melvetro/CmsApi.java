/*
 * Declares the content server's HTTP endpoints as Retrofit methods, each returning a Call that
 * sends nothing until it is executed or enqueued. Form methods put their fields in a URL-encoded
 * body, GET methods append query parameters, and the upload sends multipart parts. Each reply is
 * parsed into its result model by the converter set on the Retrofit instance.
 */
package app.melvetro;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import com.nornelia.cmsaloloader.models.results.BaseResult;
import com.nornelia.cmsaloloader.models.results.ResultGetAllSequence;
import com.nornelia.cmsaloloader.models.results.ResultGetCategory;
import com.nornelia.cmsaloloader.models.results.ResultGetDevice;
import com.nornelia.cmsaloloader.models.results.ResultGetFile;
import com.nornelia.cmsaloloader.models.results.ResultGetSetting;
import com.nornelia.cmsaloloader.models.results.ResultLogin;

/**
 * Endpoint declarations turned into calls by the proxy built in MelveTro. Paths are relative and
 * resolve against the base URL, which must end in '/'.
 */
public interface CmsApi {

	/**
	 * The credentials travel in the form body, not in the URL.
	 */
	@FormUrlEncoded
	@POST("api/loginManagerApp")
	Call<ResultLogin> login(
			@Field("username") String username,
			@Field("password") String password);

	@GET("api/GetDataSetting")
	Call<ResultGetSetting> getDataSetting(@Query("MacAddress") String macAddress);

    /**
     * Paging values go out as query integers, so start 0 and length 10 become
     * iDisplayStart=0&iDisplayLength=10.
     */
    @GET("api/GetAllSequence")
    Call<ResultGetAllSequence> getAllSequence(
                @Query("iDisplayStart") int start,
                @Query("iDisplayLength") int length,
                @Query("sSearch") String search,
                @Query("AccountID") String accountID);


    /**
     * Field keys are sent exactly as written, so changing a key here changes what the server
     * receives.
     */
    @FormUrlEncoded
	@POST("api/GetAllDevice")
	Call<ResultGetDevice> getAllDevice(
						   @Field("UserLog") String username,
						   @Field("search") String search,
						   @Field("RowStart") int start,
						   @Field("Lenght") int length);
	
	@FormUrlEncoded
	@POST("api/UpdateSetting")
	Call<BaseResult> updateSetting(
			@Field("MacAddress") String macAddress,
			@Field("StartOn") String startOn,
			@Field("StartOff") String startOff,
			@Field("Settings") String settings);






    /**
     * Both IDs are sent as plain strings in the form body.
     */
    @FormUrlEncoded
    @POST("api/AssignSequence")
    Call<BaseResult> assignSequence(

            @Field("ArrayID") String arrayID,
            @Field("sequenceID") String sequenceID);

    /**
     * rowStart and rowLength page the file list in the same query style as the sequence list.
     */
    @GET("api/GetAllFile")
    Call<ResultGetFile> getAllFile(
			@Query("AccountID") String accountID,
			@Query("iDisplayStart") int rowStart,
			@Query("iDisplayLength") int rowLength,
			@Query("LanguageID") String language);


	
	/**
	 * Takes no parameters because Type=All and LanguageID=vi are fixed in the path's query string.
	 */
	@GET("api/GetDataCategory?Type=All&LanguageID=vi")
	Call<ResultGetCategory> getDataCategory();
	
	/**
	 * Each text value travels as its own RequestBody part. The unnamed file part carries its name
	 * inside the MultipartBody.Part.
	 */
	@Multipart
	@POST("api/UpLoadFile")
	Call<BaseResult> uploadFile(
			@Part("ID") RequestBody id,
			@Part("Ages") RequestBody ages,
			@Part("GenderID") RequestBody genderID,
			@Part("AccountID") RequestBody accountID,
			@Part("LanguageID") RequestBody language,
			@Part("IsActive") RequestBody isActive,
			@Part MultipartBody.Part file);

	/**
	 * All six fields are strings, and Retrofit leaves a field with a null argument out of the form
	 * body.
	 */
	@FormUrlEncoded
	@POST("api/CreateSequence")
	Call<BaseResult> createSequence(@Field("ID") String id,
									  @Field("SequenceName") String sequenceName,
									  @Field("Detail") String detail,
									  @Field("Type") String type,
									  @Field("Ages") String ages,
									  @Field("AccountID") String accountID);
}
