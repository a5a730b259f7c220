{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 4, "top": 0, "width": "98%", "height": 150, "color": "#FFFFFFFF"},
  {"name": "img_kala", "type": "ImageView", "parent": "pnl_bk", "left": "74%", "top": 8, "width": "24%", "height": 80},
  {"name": "lbl_title", "type": "Label", "parent": "pnl_bk", "left": "20%", "top": 4, "width": "52%", "height": 40, "textSize": 14, "textColor": "#FF222222", "gravity": "right"},
  {"name": "lbl_price", "type": "Label", "parent": "pnl_bk", "left": "20%", "top": 44, "width": "52%", "height": 24, "textSize": 14, "textColor": "#FF2E7D32", "gravity": "right"},
  {"name": "label_joz", "type": "Label", "parent": "pnl_bk", "left": "52%", "top": 70, "width": "20%", "height": 24, "text": "تعداد", "textSize": 12, "textColor": "#FF666666", "gravity": "right"},
  {"name": "lbltedadjoz", "type": "Label", "parent": "pnl_bk", "left": "42%", "top": 70, "width": "10%", "height": 24, "textSize": 13, "textColor": "#FF222222", "gravity": "center"},
  {"name": "label_kol", "type": "Label", "parent": "pnl_bk", "left": "30%", "top": 70, "width": "12%", "height": 24, "text": "کارتن", "textSize": 12, "textColor": "#FF666666", "gravity": "right"},
  {"name": "lbltedadkol", "type": "Label", "parent": "pnl_bk", "left": "20%", "top": 70, "width": "10%", "height": 24, "textSize": 13, "textColor": "#FF222222", "gravity": "center"},
  {"name": "lblremove", "type": "Label", "parent": "pnl_bk", "left": 4, "top": 8, "width": "18%", "height": 36, "text": "حذف", "textSize": 13, "textColor": "#FFE53935", "gravity": "center"},
  {"name": "lblnext", "type": "Label", "parent": "pnl_bk", "left": 4, "top": 50, "width": "18%", "height": 36, "text": "›", "textSize": 18, "textColor": "#FF999999", "gravity": "center"},
  {"name": "txtdescriptionkala", "type": "EditText", "parent": "pnl_bk", "left": 4, "top": 100, "width": "96%", "height": 44, "textSize": 12, "hint": "توضیحات"}
]}
