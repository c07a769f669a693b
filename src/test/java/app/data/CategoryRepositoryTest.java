package app.data;

import static org.junit.Assert.assertEquals;

import app.input.CallbackAdapter;
import app.melvetro.MelveTro;
import app.telemetry.PrefsStore;

import com.nornelia.cmsaloloader.LoadDataActivity;
import com.nornelia.cmsaloloader.TestServer;
import com.nornelia.cmsaloloader.models.datamodels.Category;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryRepositoryTest {

    private static List<String> names(List<Category> categories) {
        List<String> names = new ArrayList<>();
        for (Category category : categories) {
            names.add(category.getObjectID() + ":" + category.getObjectName());
        }
        return names;
    }

    @Test
    public void fetchedCategoriesAreStoredWithTheDefaultSequenceType() {
        TestServer.get();
        MelveTro.instance = null;
        PrefsStore.instance = null;
        CategoryRepository.instance = null;
        LoadDataActivity screen = Robolectric.buildActivity(LoadDataActivity.class).get();
        CategoryRepository repository = CategoryRepository.getInstance(screen);

        repository.fetchCategories(new CallbackAdapter(1, screen));
        TestServer.waitFor(() -> !repository.getCategoriesByType("SequenceType").isEmpty());

        assertEquals(List.of(":Mặc định", "1:Quảng cáo", "2:Lịch phát"), names(repository.getCategoriesByType("SequenceType")));
        assertEquals(List.of("3:Trẻ em", "4:Thanh niên", "5:Người lớn"), names(repository.getCategoriesByType("Ages")));
    }
}
