package app.melvetro;

import app.http.FormEncoded;
import app.http.FormField;
import app.http.FormPart;
import app.http.HttpGet;
import app.http.HttpPost;
import app.http.MultipartForm;
import app.http.QueryParam;
import app.httpclient.MultipartPayload;
import app.httpclient.PayloadBody;
import app.net.ApiCall;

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

	@FormEncoded
	@HttpPost("api/loginManagerApp")
	ApiCall<ResultLogin> login(
			@FormField("username") String username,
			@FormField("password") String password);

	@HttpGet("api/GetDataSetting")
	ApiCall<ResultGetSetting> getDataSetting(@QueryParam("MacAddress") String macAddress);

    /**
     * GetAllSequence and GetAllFile page through query parameters, while GetAllDevice sends its
     * paging in the form body.
     */
    @HttpGet("api/GetAllSequence")
    ApiCall<ResultGetAllSequence> getAllSequence(
                @QueryParam("iDisplayStart") int start,
                @QueryParam("iDisplayLength") int length,
                @QueryParam("sSearch") String search,
                @QueryParam("AccountID") String accountID);


    /**
     * Form field names go on the wire exactly as written, including "Lenght". Renaming one changes
     * the request the server sees.
     */
    @FormEncoded
	@HttpPost("api/GetAllDevice")
	ApiCall<ResultGetDevice> getAllDevice(
						   @FormField("UserLog") String username,
						   @FormField("search") String search,
						   @FormField("RowStart") int start,
						   @FormField("Lenght") int length);
	
	@FormEncoded
	@HttpPost("api/UpdateSetting")
	ApiCall<BaseResult> updateSetting(
			@FormField("MacAddress") String macAddress,
			@FormField("StartOn") String startOn,
			@FormField("StartOff") String startOff,
			@FormField("Settings") String settings);






    @FormEncoded
    @HttpPost("api/AssignSequence")
    ApiCall<BaseResult> assignSequence(

            @FormField("ArrayID") String arrayID,
            @FormField("sequenceID") String sequenceID);

    @HttpGet("api/GetAllFile")
    ApiCall<ResultGetFile> getAllFile(
			@QueryParam("AccountID") String accountID,
			@QueryParam("iDisplayStart") int rowStart,
			@QueryParam("iDisplayLength") int rowLength,
			@QueryParam("LanguageID") String language);


	
	/**
	 * Type and LanguageID are fixed in the path, so this always asks for all categories in "vi".
	 */
	@HttpGet("api/GetDataCategory?Type=All&LanguageID=vi")
	ApiCall<ResultGetCategory> getDataCategory();
	
	/**
	 * Each text value travels as its own PayloadBody part. The unnamed file part carries its name
	 * inside the Section.
	 */
	@MultipartForm
	@HttpPost("api/UpLoadFile")
	ApiCall<BaseResult> uploadFile(
			@FormPart("ID") PayloadBody id,
			@FormPart("Ages") PayloadBody ages,
			@FormPart("GenderID") PayloadBody genderID,
			@FormPart("AccountID") PayloadBody accountID,
			@FormPart("LanguageID") PayloadBody language,
			@FormPart("IsActive") PayloadBody isActive,
			@FormPart MultipartPayload.Section file);

	@FormEncoded
	@HttpPost("api/CreateSequence")
	ApiCall<BaseResult> createSequence(@FormField("ID") String id,
									  @FormField("SequenceName") String sequenceName,
									  @FormField("Detail") String detail,
									  @FormField("Type") String type,
									  @FormField("Ages") String ages,
									  @FormField("AccountID") String accountID);
}
