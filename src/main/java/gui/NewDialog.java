/*
 * Swing dialog that collects an album's title, author, year, cover image and songs, and hands back
 * an Album built from them. Every component is created lazily by its own getter on first call. The
 * constructors therefore only request the south button panel and the tabbed pane, and the rest of
 * the tree is built from those. Callers use showDialog, which returns the Album that OK built, or
 * null after Cancel. Songs come from a nested AddNewSong dialog and are kept both in a list field
 * and, by title, in a combo box.
 */
package gui;

import albums.Album;
import albums.Song;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.miginfocom.swing.MigLayout;

public class NewDialog extends JDialog {
	private JPanel newSouthPanel;
	private JButton btnOk;
	private JButton btnCancel;
	private JTabbedPane newTabbedPane;
	private JPanel basicInfoPanel;
	private JPanel coverPanel;
	private JLabel lblTitle;
	private JLabel lblYear;
	private JLabel lblAuthor;
	private JTextField titleTextField;
	private JTextField authorTextField;
	private JTextField yearTextField;
	private JLabel lblCover;
	private JButton btnGetCover;
	private JButton btnAddSong;
	private JLabel coverLabel;
	private JLabel lblSongs;
	private JComboBox songsComboBox;
	private AddNewSong addNewSong;
	/**
	 * Holds this dialog so the anonymous listener in getBtnAddSong can pass it as the owner of
	 * AddNewSong; inside that listener, plain this would be the ActionListener.
	 */
	private Dialog parentDialog = this;
	/**
	 * Result read by showDialog: OK sets it to a new Album and Cancel sets it to null. It is still
	 * null if the window is closed some other way before either button is pressed.
	 */
	private Album album;
	private Song song;
	/**
	 * Stays null until Add song first returns a non-null song, so an album saved without doing
	 * that gets a null song list, not an empty one.
	 */
	private List<Song> songs = null;
	
	/**
	 * Opens a standalone, non-modal instance on the event dispatch thread; closing it disposes the
	 * window.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					NewDialog dialog = new NewDialog();
					dialog.setDefaultCloseOperation(
							JDialog.DISPOSE_ON_CLOSE);
					dialog.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public NewDialog() {
		setTitle("New");
		setBounds(100, 100, 450, 300);
		this.getContentPane().add(this.getNewSouthPanel(), BorderLayout.SOUTH);
		this.getContentPane().add(this.getNewTabbedPane(), BorderLayout.CENTER);
	}
	
	/**
	 * Constructor for use with showDialog: passing modal true makes setVisible(true) block the
	 * caller until the dialog is hidden.
	 */
	public NewDialog(JFrame frame, boolean modal) {
		super(frame, modal);
		setTitle("New");
		setBounds(300, 300, 450, 300);
		this.getContentPane().add(this.getNewSouthPanel(), BorderLayout.SOUTH);
		this.getContentPane().add(this.getNewTabbedPane(), BorderLayout.CENTER);
	}

	private JPanel getNewSouthPanel() {
		if (newSouthPanel == null) {
			newSouthPanel = new JPanel();
			FlowLayout flowLayout = (FlowLayout) newSouthPanel.getLayout();
			flowLayout.setAlignment(FlowLayout.RIGHT);
			newSouthPanel.add(getBtnOk());
			newSouthPanel.add(getBtnCancel());
		}
		return newSouthPanel;
	}
	private JButton getBtnOk() {
		if (btnOk == null) {
			btnOk = new JButton("OK");
			btnOk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The year field must hold an integer, or parseInt throws
					// NumberFormatException before setVisible(false) and the dialog stays open.
					// Songs come from the list built by Add song and the cover from the last icon
					// chosen with Get cover; either can be null.
					album = new Album();
					album.setTitle(titleTextField.getText());
					album.setYear(Integer.parseInt(yearTextField.getText()));
					album.setSongs(songs);
					album.setAuthor(authorTextField.getText());
					album.setCover(coverLabel.getIcon());
					NewDialog.this.setVisible(false);
				}
			});
		}
		return btnOk;
	}
	private JButton getBtnCancel() {
		if (btnCancel == null) {
			btnCancel = new JButton("Cancel");
			btnCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					album = null;
					NewDialog.this.setVisible(false);
				}
			});
		}
		return btnCancel;
	}
	private JTabbedPane getNewTabbedPane() {
		if (newTabbedPane == null) {
			newTabbedPane = new JTabbedPane(JTabbedPane.TOP);
			newTabbedPane.addTab("Basic info", null, getBasicInfoPanel(), null);
			newTabbedPane.addTab("Cover info", null, getCoverPanel(), null);
		}
		return newTabbedPane;
	}
	private JPanel getBasicInfoPanel() {
		if (basicInfoPanel == null) {
			basicInfoPanel = new JPanel();
			basicInfoPanel.setLayout(new MigLayout("", "[][grow]", "[][][]"));
			basicInfoPanel.add(getLblTitle(), "cell 0 0,alignx trailing");
			basicInfoPanel.add(getTitleTextField(), "cell 1 0,growx");
			basicInfoPanel.add(getLblAuthor(), "cell 0 1,alignx trailing");
			basicInfoPanel.add(getAuthorTextField(), "cell 1 1,growx");
			basicInfoPanel.add(getLblYear(), "cell 0 2,alignx trailing");
			basicInfoPanel.add(getYearTextField(), "cell 1 2,growx");
		}
		return basicInfoPanel;
	}
	private JPanel getCoverPanel() {
		if (coverPanel == null) {
			coverPanel = new JPanel();
			// Column 1 holds the cover preview and spans all three rows ("cell 1 0 1 3"). The
			// cover buttons sit to its left in column 0, and the songs label and combo box in
			// column 2.
			coverPanel.setLayout(new MigLayout("", "[][157.00,grow][grow]", "[][grow][]"));
			coverPanel.add(getLblCover(), "cell 0 0");
			coverPanel.add(getCoverLabel(), "cell 1 0 1 3,alignx center,growy");
			coverPanel.add(getLblSongs(), "cell 2 0");
			coverPanel.add(getBtnGetCover(), "cell 0 1,aligny bottom");
			coverPanel.add(getSongsComboBox(), "cell 2 1,growx,aligny top");
			coverPanel.add(getBtnAddSong(), "cell 0 2");
		}
		return coverPanel;
	}
	
	/**
	 * Relies on modality. With the (JFrame, boolean) constructor and modal true, setVisible(true)
	 * returns only after OK or Cancel hides the dialog, and dispose then frees the window before
	 * album is returned. On a non-modal dialog it returns at once, and the method hands back the
	 * still-null album.
	 */
	public Album showDialog() {
		this.setVisible(true);
		this.dispose();
		return this.album;
	}
	private JLabel getLblTitle() {
		if (lblTitle == null) {
			lblTitle = new JLabel("Title");
		}
		return lblTitle;
	}
	private JLabel getLblYear() {
		if (lblYear == null) {
			lblYear = new JLabel("Year");
		}
		return lblYear;
	}
	private JLabel getLblAuthor() {
		if (lblAuthor == null) {
			lblAuthor = new JLabel("Author");
		}
		return lblAuthor;
	}
	private JTextField getTitleTextField() {
		if (titleTextField == null) {
			titleTextField = new JTextField();
			titleTextField.setColumns(10);
		}
		return titleTextField;
	}
	private JTextField getAuthorTextField() {
		if (authorTextField == null) {
			authorTextField = new JTextField();
			authorTextField.setColumns(10);
		}
		return authorTextField;
	}
	private JTextField getYearTextField() {
		if (yearTextField == null) {
			yearTextField = new JTextField();
			yearTextField.setColumns(10);
		}
		return yearTextField;
	}
	private JLabel getLblCover() {
		if (lblCover == null) {
			lblCover = new JLabel("Cover");
		}
		return lblCover;
	}
	private JButton getBtnGetCover() {
		if (btnGetCover == null) {
			btnGetCover = new JButton("Get cover");
			btnGetCover.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					JFileChooser chooser = new JFileChooser(); 
					// Offers only files ending in jpg, jpeg, png or gif; a cancelled chooser
					// leaves the current cover untouched.
					FileNameExtensionFilter filter = new FileNameExtensionFilter(
					        "Images", "jpg", "jpeg", "png", "gif");
					chooser.setFileFilter(filter);
					int returnVal = chooser.showOpenDialog(btnGetCover);
					if(returnVal == JFileChooser.APPROVE_OPTION) {
					   // ImageIcon loads the image from the absolute path, and the label keeps it
					   // as the cover that OK later copies into the Album.
					   coverLabel.setIcon(new ImageIcon(chooser.getSelectedFile().getAbsolutePath()));
					}
				}
			});
		}
		return btnGetCover;
	}
	private JButton getBtnAddSong() {
		if (btnAddSong == null) {
			btnAddSong = new JButton("Add song");
			btnAddSong.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// A fresh AddNewSong owned by this dialog is built for every click; a null
					// result means nothing changes.
					addNewSong = new AddNewSong(parentDialog, true);
					song = addNewSong.showDialog();
					if (song != null) {
						if (songs == null) {
							songs = new LinkedList<Song>();
						} 
						// Songs with a null or empty title are dropped, though the list is still
						// created above. Accepted songs go into the list and their titles into the
						// combo box in the same order, so combo index i matches list index i.
						if (song.getTitle() != null && !song.getTitle().isEmpty()) {
							songs.add(song);
							songsComboBox.addItem(song.getTitle());
						}
					}
				}
			});
		}
		return btnAddSong;
	}
	private JLabel getCoverLabel() {
		if (coverLabel == null) {
			coverLabel = new JLabel("");
		}
		return coverLabel;
	}
	private JLabel getLblSongs() {
		if (lblSongs == null) {
			lblSongs = new JLabel("Songs");
		}
		return lblSongs;
	}
	/**
	 * Raw JComboBox holding song titles only; the Song objects themselves live in songs.
	 */
	private JComboBox getSongsComboBox() {
		if (songsComboBox == null) {
			songsComboBox = new JComboBox();
		}
		return songsComboBox;
	}
}
