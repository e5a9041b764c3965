/*
 * Reads a book stored in a binary format split over several input streams, loading each stream
 * into one row of a byte matrix and treating the rows as one continuous address space. A single
 * shared cursor, offset, is advanced by every ReadInt, ReadLong and ReadString call. Header fields
 * must therefore be read in the exact order they are stored: type byte, then, when the type is 0,
 * language byte, name length, name, chapter count, chapter record length and one record per
 * chapter. Chapter text is not read up front; getChapterData seeks to a chapter's stored address
 * on request, so load_bookfromFiles must run first.
 */
package com.ss.quran.uthmanic.all.translation.ad;

import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ClsBook {

	
	/**
	 * Header and chapter table are filled by load_shortBook; chapter text is added later by
	 * load_ChapterData.
	 */
	ClsBookInfo bookInfo = new ClsBookInfo();
	// Book data split across several files, one row per file
	private byte [][] bookData;
	/**
	 * offset is the shared read cursor into the combined rows; longfileoffset is the position
	 * inside the row picked by the last LongFileIndex call.
	 */
	long offset = 0;	
	int longfileoffset = 0;
	
	/**
	 * Uses the largest available() count as the row width, so every row has the same length and
	 * shorter streams leave trailing zero bytes; for example, streams of 1000 and 600 bytes give
	 * two rows of 1000. The header is parsed only when the type byte is 0.
	 */
	public boolean load_bookfromFiles(ArrayList<InputStream> AL_is) {
		
			try {
				
				int len = 0;
				InputStream tem = null;
				for(int j=0;j<AL_is.size();j++){
					tem = AL_is.get(j);
					if(len < tem.available()) len = tem.available() ;
					Log.v("======", "Len === "+len);
				}
				
				bookData =new byte[AL_is.size()][len];
				int start = 0;
				int index = 0;
				for(int i=0;i<AL_is.size();i++){
					tem = AL_is.get(i);
					index = tem.available();
					Log.v("======", "start === "+start);
					Log.v("======", "index === "+index);
					// readFully reads exactly index bytes into row i, or throws EOFException if
					// the stream ends earlier; the stream is then closed.
					new DataInputStream(tem).readFully(bookData[i], 0, index);					
					tem.close();
					start += index;						
				}
				
				// offset++ passes 0 to ReadByte and then moves the cursor to 1.
				bookInfo.BookType = ReadByte(offset++);
				if (bookInfo.BookType == 0) {
					return load_shortBook();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
			return true;
		}


		private boolean load_shortBook() {
			bookInfo.BookLang = ReadByte(offset++);
			// Java bytes are signed, so a stored 0xFF comes back as -1 and is mapped to 255.
			bookInfo.BookLang = bookInfo.BookLang < 0 ? bookInfo.BookLang + 256
					: bookInfo.BookLang;
			Log.v("======", "bookInfo.BookLang === "+bookInfo.BookLang);
			// Each reader advances the field itself, so passing the current offset is enough to
			// walk the header in order.
			bookInfo.NameLen = ReadInt(offset);
			bookInfo.Name = ReadString(offset, bookInfo.NameLen);
			bookInfo.TotalChapters = ReadInt(offset);
			bookInfo.ChapRecLen = ReadInt(offset);

			bookInfo.Chapter = new ClsChapter[bookInfo.TotalChapters];
			for (int i = 0; i < bookInfo.TotalChapters; i++) {
				bookInfo.Chapter[i] = new ClsChapter();
				bookInfo.Chapter[i].Address = ReadLong(offset);
				// Each record is a 4-byte address followed by the name; with ChapRecLen 36, 32
				// bytes remain, read as 16 two-byte characters.
				bookInfo.Chapter[i].NameLen = bookInfo.ChapRecLen - 4;
				bookInfo.Chapter[i].Name = ReadString(offset,
						bookInfo.Chapter[i].NameLen / 2);
			}
			return true;
		}
		
		private boolean load_ChapterData(int ch) {
			// Seeking moves the shared cursor, so any later sequential read continues after this
			// chapter's text.
			offset = (int) bookInfo.Chapter[ch].Address;
			// ChapDataLen counts characters; ReadString consumes twice that many bytes.
			bookInfo.Chapter[ch].ChapDataLen =  (int) ReadLong(offset);
			bookInfo.Chapter[ch].ChapData = ReadString(offset, bookInfo.Chapter[ch].ChapDataLen);		
			return true;
		}

		public String getChapterData(int ch) {
			// The text is re-read from the rows on each call, overwriting ChapData.
			load_ChapterData(ch);
			return bookInfo.Chapter[ch].ChapData;
		}

		private byte ReadByte(long offset) {			
			// The array reference is evaluated before the index, so LongFileIndex sets
			// longfileoffset before it is used here.
			return bookData[LongFileIndex(offset)][longfileoffset];
		}

		// Little-endian 2-byte value
		private int ReadInt(long offset) {
			// The field moves ahead by 2 before reading, while the parameter keeps the old
			// position, so the bytes read are offset and offset+1.
			this.offset += 2;
			int numToReturn = 0;
			// Walks from the high byte down, shifting after each byte but the last; bytes 0x34
			// then 0x12 give 0x1234, which is 4660.
			for (long i = offset + 1; i >= offset; i--) {
				numToReturn += ReadByte(i) & 0xFF;
				if (i - 1 >= offset)
					numToReturn = numToReturn << 8;
			}
			return numToReturn;
		}

		// Little-endian 4-byte value
		private long ReadLong(long offset) {
			this.offset += 4;
			long numToReturn = 0;
			// Same scheme over 4 bytes; bytes 0x10 0x00 0x00 0x00 give 16.
			for (long i = offset + 3; i >= offset; i--) {
				numToReturn += ReadByte(i) & 0xFF;
				if (i - 1 >= offset)
					numToReturn = numToReturn << 8;
			}
			return numToReturn;

		}

		// Reads UTF-16LE characters, skipping null characters
		private String ReadString(long offset, int length) {
			// The cursor moves by 2 bytes per character even when characters are skipped or the
			// loop stops early.
			this.offset += (length * 2);
			StringBuilder strb = new StringBuilder("");
			int value = 0;
			for (int i = 0; i < length; i++) {

				try {
					value = ReadByte(offset++);
					// Low byte first: bytes 0x41 0x00 form 0x0041, the letter A.
					value = ((ReadByte(offset++) & 0xFF) << 8)
							| (value & 0xFF);
					// Zero characters still consume two bytes but add nothing to the text.
					if (value != 0){
						strb.append((char) value);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// On a read failure the text decoded so far is returned.
					break;
				}
			}
			return strb.toString();
		}
		
		// Finds the file holding the given offset and stores the offset within it in longfileoffset
		private int LongFileIndex(long offset){			
			int length = 0;
			int prelength = 0;
			int offset_int = (int)offset;
			
			// All rows have the same length, so this divides offset by that length; with rows of
			// 1000, offset 2500 passes rows 0 and 1 and lands in row 2 at position 500.
			for(int fi=0;fi<bookData.length;fi++){	
				length += bookData[fi].length;				
				if(offset < length){
					longfileoffset = offset_int-prelength;

					return fi;
				}
				prelength = length;
			}
			
			return 0;
		}

	    
		
	    /**
	     * toString needs Chapter to be set, so it works only after load_shortBook has run.
	     */
	    class ClsBookInfo {
			int BookType;
			int TotalChapters;
			int ChapRecLen;
			int SecRecLen;
			int DataStartingOffset;
			int BookLang;
			int ChapterNameLen;
			String Name;
			int NameLen;
			ClsChapter Chapter[];

			@Override
			public String toString() {
				StringBuilder strb = new StringBuilder("");
				strb.append(" Name = " + Name);
				strb.append(" NameLen = " + NameLen);
				strb.append(" BookType = " + BookType);
				strb.append(" BookLang = " + BookLang);
				strb.append(" TotalChapters = " + TotalChapters);
				strb.append(" ChapRecLen = " + ChapRecLen + "\n");
				for (int i = 0; i < Chapter.length; i++) {
					strb.append(" Chapter " + (i + 1) + " Address = "
							+ Chapter[i].Address + "\n");
					strb.append(" Chapter " + (i + 1) + " Name = "
							+ Chapter[i].Name + "\n");
				}
				return strb.toString();
			}
		}

		class ClsChapter {

			int NameLen, TotalSections, ChapDataLen;
			String Name, ChapData;
			ClsSection Section[];
			/**
			 * Byte position in the combined rows where the chapter's 4-byte text length starts.
			 */
			long Address;
		};

		class ClsSection {
			String Name, SecData;
			int NameLen, SecDataLen;
			long Address;
		}


		
}
