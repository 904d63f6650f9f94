package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Tab of the see-more page listing its videos; a tap opens the video's link. */
public class VideoListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        MapAdapter adapter = new MapAdapter(requireContext(), new ArrayList<>());
        adapter.clickListener = item -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
        list.setAdapter(adapter);
        items(new ViewModelProvider(requireActivity()).get(SeeMoreViewModel.class)).observe(getViewLifecycleOwner(), data -> {
            adapter.items = data;
            adapter.notifyDataSetChanged();
        });
        return list;
    }

    /** The list this tab shows. */
    public LiveData<List<LqContent>> items(SeeMoreViewModel viewModel) {
        return viewModel.videos;
    }
}
